// Stand-in for the class that Aria's annotation processor (me.laoyuyu.aria:compiler, not served
// here) generates for MainActivity's @Download methods. Aria looks it up by this name, creates it
// and hands it MainActivity through setListener; each callback that MainActivity annotates is
// forwarded to that method, and nothing more. Written from MainActivity's annotations.
package com.evnorix.orange.ui;

import com.arialyy.aria.core.scheduler.AptNormalTaskListener;
import com.arialyy.aria.core.task.DownloadTask;

public final class MainActivity$$DownloadListenerProxy extends AptNormalTaskListener<DownloadTask> {
    private MainActivity obj;

    @Override public void setListener(Object obj) { this.obj = (MainActivity) obj; }

    @Override public void onWait(DownloadTask task) { obj.onWait(task); }

    @Override public void onPre(DownloadTask task) { obj.onPre(task); }

    @Override public void onTaskPre(DownloadTask task) { obj.onTaskPre(task); }

    @Override public void onTaskResume(DownloadTask task) { obj.onTaskResume(task); }

    @Override public void onTaskStart(DownloadTask task) { obj.onTaskStart(task); }

    @Override public void onTaskStop(DownloadTask task) { obj.onTaskStop(task); }

    @Override public void onTaskCancel(DownloadTask task) { obj.onTaskCancel(task); }

    @Override public void onTaskFail(DownloadTask task, Exception e) { obj.onTaskFail(task, e); }

    @Override public void onTaskComplete(DownloadTask task) { obj.onTaskComplete(task); }

    @Override public void onTaskRunning(DownloadTask task) { obj.onTaskRunning(task); }

    @Override public void onNoSupportBreakPoint(DownloadTask task) { obj.onNoSupportBreakPoint(task); }
}
