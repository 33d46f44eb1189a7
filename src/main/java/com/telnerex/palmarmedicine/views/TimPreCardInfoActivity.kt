/*
 * Shows a list of pre-diagnosis items passed in by startAction, either read-only or editable
 * depending on isEdit. In edit mode the send button appears. Pressing it checks each item's
 * inputValue: if any is blank, the adapter marks errors; otherwise the list is submitted with the
 * order and message ids through TimRoomVm. The submitResult observer closes the screen on success
 * and shows a message on failure.
 */
package com.telnerex.palmarmedicine.views

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telnerex.common.base.BaseActivity
import com.telnerex.common.entities.tim.PreIllInfoData
import com.telnerex.common.entities.tim.SubmitPreIllData
import com.telnerex.common.view.adapter.PreIllinfoAdapter
import com.telnerex.common.viewmodel.TimRoomVm
import com.telnerex.palmarmedicine.R

/**
 * 预诊信息卡片：查看已填写的内容，或逐项填写后提交
 */
class TimPreCardInfoActivity : BaseActivity() {
    companion object {
        fun startAction(context: Activity, list: ArrayList<PreIllInfoData>, orderId: String?, messageId: String?, isEdit: Boolean) {
            // The list travels as a Serializable extra, so the new activity works on a
            // deserialized copy of the items, not the caller's objects.
            context.startActivity(Intent(context, TimPreCardInfoActivity::class.java).putExtra("list", list)
                .putExtra("orderId", orderId).putExtra("messageId", messageId).putExtra("isEdit", isEdit))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tim_pre_card_info)
        val isEdit = intent.getBooleanExtra("isEdit", false)
        @Suppress("UNCHECKED_CAST")
        val list = intent.getSerializableExtra("list") as? ArrayList<PreIllInfoData> ?: arrayListOf()
        // Every item's view type is set before the adapter is built, so rows render in the mode
        // chosen by isEdit.
        list.forEach { it.setShowViewType(if (isEdit) 1 else 10) }
        val adapter = PreIllinfoAdapter(list)
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
        val send = findViewById<TextView>(R.id.tvSend)
        send.visibility = if (isEdit) View.VISIBLE else View.GONE
        val roomVm = ViewModelProvider(this).get(TimRoomVm::class.java)
        roomVm.submitResult.observe(this) { info ->
            if (info != null && info.isSuccess) {
                showToast("预诊信息已提交")
                finish()
            } else {
                // A null result or a missing message falls back to a generic failure text.
                showToast(info?.message ?: "提交失败")
            }
        }
        send.setOnClickListener {
            // The check runs on the same objects the adapter displays; null, empty and
            // whitespace-only values all count as missing.
            if (list.any { it.inputValue.isNullOrBlank() }) {
                adapter.setShowError(true)
                showToast("请填写完整的预诊信息")
                return@setOnClickListener
            }
            roomVm.submitPreIll(SubmitPreIllData().apply {
                orderId = intent.getStringExtra("orderId")
                messageId = intent.getStringExtra("messageId")
                supplementItemList = list
            })
        }
    }
}
