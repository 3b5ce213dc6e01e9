/*
 * Shows the playlist as rows with a 1-based index, the title and the duration, and colours the row
 * whose id matches MyApp.playingSource. A row click clears every isPlaying flag, stores the
 * position in MyApp.mCurrentPosition and reports position and title to the listener. The shut
 * button removes the entry at the same index from mData and from MyApp.playingListData, so both
 * lists must keep the same order. If the removed entry was playing, the code either clears the
 * playback info when nothing is left or asks MyApp.instance.playNext to move on. After any removal
 * every row is rebound.
 */
package com.evnorix.orange.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.evnorix.orange.MyApp
import com.evnorix.orange.R
import com.evnorix.orange.bean.LessonDetailBean
import com.evnorix.orange.callBack.OnItemClickCallback
import com.evnorix.orange.ui.common.AudioDialogA
import com.evnorix.orange.utils.LogUtil
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

/**
 * 列表适配器
 */
class AdapterPlayerList(baseContext: AudioDialogA, private val layoutId: Int = R.layout.item_player_list, private val mData: MutableList<LessonDetailBean.MediaListBean.DataBean>) :
    CommonAdapter<LessonDetailBean.MediaListBean.DataBean>(baseContext, layoutId, mData) {

    /**
     * Kept as AudioDialogA rather than a plain Context, so the removal handler can call
     * clearMusicInfo on it and pass it to MyApp.
     */
    val baseContext = baseContext

    /**
     * May stay null; a row click then still resets the flags and the stored position but reports
     * nothing.
     */
    private var mListener: OnItemClickCallback? = null
    fun setOnItemClickCallback(listener: OnItemClickCallback) {
        this.mListener = listener
    }

    override fun convert(holder: ViewHolder?, o: LessonDetailBean.MediaListBean.DataBean?, position: Int) {
        // The index and the title are joined with no separator, so position 2 titled "Intro" shows
        // "3Intro".
        holder!!.getView<TextView>(R.id.title).text = (position + 1).toString() + o?.title
        holder.setText(R.id.time, "时长 " + o?.media_length_string)
        holder.itemView.setOnClickListener(object :View.OnClickListener{
            override fun onClick(view :View){
                for (i in 0 until mData.size){
                    mData[i].isPlaying = false
                }
                // The position is stored before the listener runs, so the callback can already
                // read it from MyApp.
                MyApp.mCurrentPosition = position
                mListener?.OnItemClickCallbackListener(position,mData[position].title)
            }
        })
        //用于判断是否显示播放标志
        o?.isPlaying = o?.id == MyApp.playingSource?.id
        //移除列表
        holder.getView<ImageView>(R.id.shut)?.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view : View){
                // isPlaying was set during binding by comparing this entry's id with
                // MyApp.playingSource.
                if (o!!.isPlaying){
                    // With no shared playlist nothing is removed, not even from mData, and no
                    // notify call is made.
                    if (MyApp.playingListData == null) return
                    // Only one entry is left, so removing it empties the list:
                    // changeMusicInfo(null) drops the current source and the dialog is cleared,
                    // and playNext is not called.
                    if (MyApp.playingListData!!.size == 1)      //只剩一首时
                    {
                        mData.removeAt(position)
                        if (MyApp.playingListData != null) {
                            MyApp.playingListData!!.removeAt(position)

                            if (MyApp.playingListData!!.isEmpty()) {    //移除后列表为空，清空播放信息
                                MyApp.changeMusicInfo(null,baseContext)
                                baseContext.clearMusicInfo()
                            }
                        }
                        LogUtil.d("移除列表数据后" + mData.size + ",mData=" + mData.toString())
                        LogUtil.more("移除列表数据后MyApp.PlayList="+MyApp.playingListData.toString())
                    }
                    else{
                        // Other entries remain, so playback moves on; the first argument to
                        // playNext tells whether the removed row was the first.
                        mData.removeAt(position)
                        if (MyApp.playingListData != null) {
                            MyApp.playingListData!!.removeAt(position)
                            if (MyApp.playingListData!!.isEmpty()){
                                baseContext.clearMusicInfo()
                            }
                        }
                        LogUtil.d("移除列表数据后" + mData.size + ",mData=" + mData.toString())
                        LogUtil.more("移除列表数据后MyApp.PlayList="+MyApp.playingListData.toString())
                        MyApp.instance.playNext(position==0,baseContext)
                    }
                }
                else{
                    // The entry was not playing, so it is removed without touching playback.
                    mData.removeAt(position)
                    if (MyApp.playingListData != null) {
                        MyApp.playingListData!!.removeAt(position)

                        //移除后列表为空，刷新数据
                        if (MyApp.playingListData!!.isEmpty()) {
                            baseContext.clearMusicInfo()
                        }
                    }
                    LogUtil.d("移除列表数据后" + mData.size + ",mData=" + mData.toString())
                    LogUtil.more("移除列表数据后MyApp.PlayList="+MyApp.playingListData.toString())
                }
                // Every row is rebound after the removal, so the positions captured in the click
                // handlers and the shown numbers shift. Removing row 0 of 3 makes the old row 1
                // bind as position 0 and show "1…".
                notifyItemRemoved(position)
                notifyItemRangeChanged(0,itemCount)
            }
        })
        //改变文字样式
        holder?.setTextColor(R.id.title,
        if (o!!.isPlaying)
            baseContext.resources.getColor(R.color.main)
        else
            baseContext.resources.getColor(R.color.textColor666))
    }

}
