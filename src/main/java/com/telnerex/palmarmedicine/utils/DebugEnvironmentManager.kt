/*
 * In debug builds only, this observer listens to the accelerometer and opens EnvironmentActivity
 * from the top activity when the x-axis reading changes sharply. onCreate registers the listener
 * and onDestroy unregisters it. onSensorChanged compares each sample with the previous one kept in
 * lastUpdate and lastX. The jump fires at most once per instance, because jumpEnvironment is never
 * reset.
 */
package com.telnerex.palmarmedicine.utils

import android.content.Context
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.Utils
import com.renvitec.frame.config2.GlobalConfig
import com.telnerex.common.base.EnvironmentActivity
import com.telnerex.common.utils.ContextUtils

/**
 * debug包中晃动手机时跳转到环境切换页面
 * */
class DebugEnvironmentManager : DefaultLifecycleObserver, SensorEventListener {
    private var sensorManager: SensorManager? = null
    private var accelerometer: Sensor? = null

    companion object {
        /**
         * Compared with the scaled speed computed in onSensorChanged.
         */
        private const val SHAKE_THRESHOLD = 200
    }

    // 上一次采样传感器数据的时间
    private var lastUpdate: Long = 0

    // 传感器变化的上一个值
    private var lastX = 0f

    // 是否已跳转环境
    private var jumpEnvironment = false

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // On this early return sensorManager stays null, so the safe call in onDestroy does
        // nothing.
        if (!ContextUtils.isDebuggable(GlobalConfig.INSTANCE.applicationContext)) { //只在debug版本生效
            return
        }
        //注册晃动监听
        sensorManager = Utils.getApp().getSystemService(Context.SENSOR_SERVICE) as SensorManager
        accelerometer = sensorManager!!.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        sensorManager?.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_NORMAL)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        sensorManager?.unregisterListener(this, accelerometer)
    }


    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }

    override fun onSensorChanged(event: SensorEvent?) {
        // 获取传感器类型
        val sensorType = event!!.sensor.type
        if (sensorType != Sensor.TYPE_ACCELEROMETER) {
            return
        }
        val values = event.values
        val x = values[0] // x轴方向的重力加速度，向右为正
        val currTime = System.currentTimeMillis()
        val diffTime = currTime - lastUpdate
        // Events less than 300 ms apart are skipped without touching lastUpdate or lastX.
        if (diffTime > 300) {
            lastUpdate = currTime
            val deltaX = Math.abs(x - lastX)
            // For example, deltaX 8 over 320 ms gives 8 / 320 * 10000 = 250, which passes 200. On
            // the first event lastUpdate is 0, so diffTime is huge and the speed is near 0; that
            // event only seeds lastX.
            val speed: Float = deltaX / diffTime * 10000
            if (!jumpEnvironment && speed > SHAKE_THRESHOLD) {
                jumpEnvironment = true
                val intent = Intent(ActivityUtils.getTopActivity(), EnvironmentActivity::class.java)
                intent.flags =
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT
                ActivityUtils.getTopActivity().startActivity(intent)
            }
            lastX = x
        }
    }
}
