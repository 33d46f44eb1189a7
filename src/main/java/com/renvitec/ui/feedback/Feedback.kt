/*
 * Shows a screenshot preview dialog and leads into a feedback form. ShotScreenDialog loads the
 * image through the engine that ScreenShotMgr.instance provides. Its button opens the given
 * ShotQaActivity subclass, passing the path, the host activity's class name and the top web page
 * address as extras. ShotQaActivity displays the page name and address, then hands the trimmed
 * content, phone number and screenshot list to the subclass's submit.
 */
package com.renvitec.ui.feedback

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.renvitec.ui.databinding.ActivitySubmitShotQaBinding
import com.renvitec.ui.databinding.DialogShotFeedBinding

/** 截图反馈中的图片加载 */
interface IImageLoaderEngine {
    fun load(imageView: ImageView, path: String)
}

/** 当前顶部网页的地址（截图发生在 H5 页面时） */
interface ITopWebActivityMonitor {
    fun topWebUrl(): String?
}

/** 截屏后在页面底部弹出的截图预览，点击“反馈问题”进入问题提交页 */
class ShotScreenDialog(private val activity: Activity, private val clazz: Class<out ShotQaActivity>) : Dialog(activity) {
    private val binding = DialogShotFeedBinding.inflate(activity.layoutInflater)

    init {
        setContentView(binding.root)
        // Pins the dialog to the right edge, vertically centered, and removes the dimming so the
        // screen behind stays fully visible.
        window?.let {
            it.setGravity(Gravity.END or Gravity.CENTER_VERTICAL)
            it.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
    }

    fun show(path: String?) {
        // With no path nothing is loaded or shown.
        if (path == null) return
        ScreenShotMgr.instance?.getImageLoaderEngine()?.load(binding.ivShotPic, path)
        // Each call sets a new listener that captures this call's path.
        binding.tvAddQA.setOnClickListener {
            dismiss()
            activity.startActivity(Intent(activity, clazz)
                .putExtra(ShotQaActivity.EXTRA_PATH, path)
                .putExtra(ShotQaActivity.EXTRA_PAGE, activity.javaClass.name)
                .putExtra(ShotQaActivity.EXTRA_URL, ScreenShotMgr.instance?.getTopWebActivityMonitor()?.topWebUrl()))
        }
        show()
    }
}

/** 截图问题提交页：带出截图所在的页面（原生类名 / H5 地址），由应用提交反馈内容 */
abstract class ShotQaActivity : AppCompatActivity() {
    companion object {
        const val EXTRA_PATH = "shot_path"
        const val EXTRA_PAGE = "shot_page"
        const val EXTRA_URL = "shot_url"
    }

    protected lateinit var binding: ActivitySubmitShotQaBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySubmitShotQaBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.tvNameNativeValue.text = intent.getStringExtra(EXTRA_PAGE)
        binding.tvNameH5Value.text = intent.getStringExtra(EXTRA_URL)
        binding.btnSubmit.setOnClickListener {
            // listOfNotNull yields an empty list when the intent carried no path extra.
            submit(binding.etSuggContent.text.toString().trim(), binding.etSuggTelContent.text.toString().trim(),
                listOfNotNull(intent.getStringExtra(EXTRA_PATH)))
        }
    }

    /** 提交反馈：内容、联系电话、截图 */
    protected abstract fun submit(content: String, tel: String, pictures: List<String>)
}
