/*
 * Shows the current play list in a dialog anchored to the bottom of the screen and lets the user
 * switch tracks. In onCreate it inflates the layout, sets the window to full width with a
 * transparent background, wires the close button, and fills a local list from
 * MyApp.playingListData for the adapter. Tapping a row passes that item to MyApp.changeMusicInfo
 * and redraws the list. The list is filled only once, when the dialog is created.
 */
package com.evnorix.orange.widget.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.evnorix.orange.MyApp
import com.evnorix.orange.bean.LessonDetailBean
import com.evnorix.orange.callBack.OnItemClickCallback
import com.evnorix.orange.databinding.DialogBottomPlayListBinding
import com.evnorix.orange.ui.adapter.AdapterPlayerList
import com.evnorix.orange.ui.common.AudioDialogA

class BottomPlayListDialog(val baseContext: AudioDialogA) : Dialog(baseContext) {
    private lateinit var binding: DialogBottomPlayListBinding
    /**
     * Backing list handed to the adapter; it is cleared and refilled in place so the adapter keeps
     * the same reference.
     */
    private val mData: MutableList<LessonDetailBean.MediaListBean.DataBean> = ArrayList()
    private val mAdapter: AdapterPlayerList by lazy {
        AdapterPlayerList(baseContext, mData = mData)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogBottomPlayListBinding.inflate(
            layoutInflater
        )
        setContentView(binding.root)
        val window = window
        if (window != null) {
            // A transparent background means only the layout's own drawing shows.
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val attributes: WindowManager.LayoutParams = window.attributes
            // The sheet spans the screen width and sizes its height to its content.
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
            attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
            attributes.gravity = Gravity.BOTTOM
            window.attributes = attributes
        }
        binding.shut.setOnClickListener {
            dismiss()
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(baseContext, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.adapter = mAdapter
        mAdapter.setOnItemClickCallback(object : OnItemClickCallback {
            override fun OnItemClickCallbackListener(index: Int, value: String) {
                // Does nothing when there is no playing list; the index is taken to be a position
                // in mData.
                if (MyApp.playingListData == null) return
                MyApp.changeMusicInfo(mData[index],baseContext)
                // Redraws every row after the switch.
                mAdapter.notifyDataSetChanged()
            }

        })
        // Copies the elements of the shared list into mData; when that list is null, mData stays
        // empty and the dialog shows no rows.
        if (MyApp.playingListData != null){
            mData.clear()
            mData.addAll(MyApp.playingListData!!)
            mAdapter.notifyDataSetChanged()
        }
    }
}
