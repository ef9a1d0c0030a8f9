/*
 * Runs Wi-Fi provisioning through EspProvisioner behind the SmartImpl interface. init must be
 * called before create, which starts a provisioner with a request built from the SmartVo.
 * Provisioning events come back to this listener and are posted to the main thread as
 * SmartCallback calls.
 */
package com.espressif.iot.esptouch2.provision

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.dalnevik.smart.SmartImpl
import com.dalnevik.smart.bean.SmartVo
import com.dalnevik.smart.callback.SmartCallback

class EsptouchV2Build : SmartImpl, EspProvisioningListener {
    private lateinit var listener: SmartCallback
    private lateinit var context: Context
    private val mHandler = Handler(Looper.getMainLooper())
    private var mProvisioner: EspProvisioner? = null

    override fun init(context: Context, listener: SmartCallback): SmartImpl {
        this.context = context
        this.listener = listener
        return this
    }

    override fun create(smart: SmartVo) {
        mProvisioner = EspProvisioner(context)
        mProvisioner?.startProvisioning(genRequest(smart), this)
    }

    override fun destroy() {
        if (mProvisioner != null) {
            mProvisioner?.stopProvisioning()
            mProvisioner?.close()
            mProvisioner = null
        }
    }

    /**
     * 构建配网请求
     */
    private fun genRequest(smart: SmartVo): EspProvisioningRequest {
        // bssidBytes is forced non-null, so a SmartVo without a BSSID throws here; the domain
        // bytes are sent as reserved data and no AES key is set.
        return EspProvisioningRequest.Builder(context)
            .setSSID(smart.ssidBytes)
            .setBSSID(smart.bssidBytes!!)
            .setPassword(smart.passwordBytes)
            .setReservedData(smart.domainBytes)
            .setAESKey(null)
            .build()
    }

    override fun onStart() {
        mHandler.post { listener.onSmartStart() }
    }

    override fun onStop() {}

    override fun onResponse(result: EspProvisioningResult?) {
        // Strips the colons from the reported BSSID, so aa:bb:cc:dd:ee:ff is passed on as
        // aabbccddeeff.
        mHandler.post { listener.onSmartSuccess(result!!.bssid.replace(":", "")) }
        // Stops and releases the provisioner once a result arrives; a later destroy call then does
        // nothing.
        destroy()
    }

    override fun onError(e: Exception?) {
        // Only reports the failure; the provisioner stays open until destroy is called.
        mHandler.post { listener.onSmartFail(ESP_CONFIG_FAIL) }
    }
}
