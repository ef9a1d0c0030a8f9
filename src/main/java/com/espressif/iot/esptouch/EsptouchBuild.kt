/*
 * Runs one smart-config provisioning session on a background pool and reports start, success or
 * failure to a SmartCallback. Call init before create, because create dereferences the listener
 * and executor that init sets. create builds the task, waits for one device result and posts the
 * outcome to the main thread through mHandler. sendFail and destroy both interrupt the task and
 * shut the pool down.
 */
package com.espressif.iot.esptouch

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.dalnevik.smart.SmartImpl
import com.dalnevik.smart.bean.SmartVo
import com.dalnevik.smart.callback.SmartCallback
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * 智能配网接口构建工具
 *
 */
class EsptouchBuild : SmartImpl, IEsptouchListener {
	
	private var listener: SmartCallback? = null
	private var smart: SmartVo? = null
	var context: Context? = null

	private var executorService: ExecutorService? = null
	private var mEsptouchTask: IEsptouchTask? = null
	private val mLock = Any()
	private var mHandler: Handler = Handler(Looper.getMainLooper())
	
	override fun init(context: Context, listener: SmartCallback): EsptouchBuild {
		this.context = context
		this.listener = listener
		// The pool has two threads, and create's work occupies one of them until the task returns.
		this.executorService = Executors.newFixedThreadPool(2)
		return this
	}
	
	override fun create(smart: SmartVo) {
		this.smart = smart
		listener!!.onSmartStart()
		executorService!!.execute {
			// Only building and configuring the task is guarded; executeForResults runs outside
			// the lock.
			synchronized(mLock) {
				mEsptouchTask = EsptouchTask(smart.ssidBytes, smart.bssidBytes, smart.passwordBytes, context)
				mEsptouchTask!!.setPackageBroadcast(true)
				mEsptouchTask!!.setEsptouchListener(this)
			}
			// Asks for a single device result and blocks this pool thread until the task returns.
			val resList = mEsptouchTask!!.executeForResults(1)
			if (resList.isNullOrEmpty()) {
				sendFail()
				return@execute
			}
			val firstResult = resList[0]
			if (firstResult.isSuc()) {
				// Success is posted to the main thread, as failure is.
				mHandler.post {
					listener!!.onSmartSuccess(firstResult.getBssid())
				}
			} else {
				// A cancelled result, such as one after destroy interrupted the task, reports
				// nothing to the listener.
				if (!firstResult.isCancelled) {
					sendFail()
				}
			}
		}
	}
	
	private fun sendFail() {
		// After a failure the pool is shut down, so init must run again before this instance can
		// create another session.
		shutdown()
		mHandler.post {
			listener!!.onSmartFail(ESP_CONFIG_FAIL)
		}
	}
	
	private fun shutdown() {
		mEsptouchTask?.interrupt()
		if (executorService != null) {
			if (!executorService!!.isShutdown) {
				executorService?.shutdown()
			}
		}
	}
	
	override fun destroy() {
		shutdown()
	}
	
	override fun onEsptouchResultAdded(result: IEsptouchResult?) {}
}
