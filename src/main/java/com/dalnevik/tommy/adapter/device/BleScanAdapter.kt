/*
 * Collects Bluetooth devices reported by a scan into a single-choice list. addBleDevice runs on
 * the main thread, skips any MAC already seen and derives sn from the advertised name. It then
 * asks for a nickname when the shared application map lacks one. The request reports back through
 * onParseSuccess, which stores the nickname and refreshes the matching row. Rows show the nickname
 * above the Bluetooth name and a radio button tied to selectedIndex. clean resets the seen-MAC set
 * and the selection before the base cleanup.
 */
package com.dalnevik.tommy.adapter.device

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.vallato.framework.network.observer.ParseObserver
import com.vallato.framework.pull.adapter.BaseHolderAdapter
import com.vallato.framework.pull.holder.BaseBindHolder
import com.dalnevik.ble.bean.BleVo
import com.dalnevik.commons.utils.CommonsUtils
import com.dalnevik.commons.utils.SpannableUtils
import com.dalnevik.tommy.R
import com.dalnevik.tommy.app.AromaIotApplication
import com.dalnevik.tommy.bean.device.DeviceVo
import com.dalnevik.tommy.databinding.ItemBleScanBinding
import com.dalnevik.tommy.request.device.ble.BleDeviceNameSnReq

/**
 * 描述：蓝牙扫描适配器
 */
class BleScanAdapter(recyclerView: RecyclerView) : BaseHolderAdapter<BleVo, BleScanAdapter.Holder>(), ParseObserver<Any> {

    /**
     * 设备昵称列表
     */
    var nicknameMap = AromaIotApplication.get().maps

    /**
     * 已经增加的设备蓝牙MAC地址集合，防止重复增加
     */
    private val addedMacSet = HashSet<String>()

    /**
     * 选中的设备索引
     */
    private var selectedIndex = -1

    /**
     * 主线程的Handler
     */
    private val mHandler = Handler(Looper.getMainLooper())

    init {
        // The adapter sets its own layout manager and attaches itself, so creating it is enough to
        // show the list.
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = this
    }

    override fun initHolder(holder: Holder, item: BleVo, positon: Int) {
        holder.bind(positon)
    }

    // 添加设备方法
    fun addBleDevice(bleVo: BleVo) {
        // 使用Handler将UI操作切到主线程
        mHandler.post {
            // 快速去重检查
            if (bleVo.mac in addedMacSet) return@post

            // This also checks the list itself, which catches entries that are in data but not
            // recorded in addedMacSet.
            val isDuplicate = data.any { it.mac == bleVo.mac }
            if (isDuplicate) return@post

            // For example, "TMSJ-123" gives sn "123", while names without the prefix are kept
            // whole.
            bleVo.sn = bleVo.bleName.replace("TMSJ-", "")

            // 添加到数据结构
            addData(bleVo)
            // Once recorded, later reports of the same MAC return at the first, cheaper check.
            addedMacSet.add(bleVo.mac)

            // 只在需要时查询昵称
            if (!nicknameMap.containsKey(bleVo.sn)) {
                // The request is created with this adapter as its observer, and its reply arrives
                // in onParseSuccess.
                BleDeviceNameSnReq(this, bleVo.sn)
            }
        }
    }

    // 安全地获取选中的设备
    fun getSelectedDevice(): BleVo? {
        val size = data.size
        // selectedIndex is -1 before any click and after clean(). Any value out of
        // range returns null.
        return if (selectedIndex in 0 until size) {
            // The range check keeps the default -1 and stale indexes from reaching data.
            data[selectedIndex]
        } else {
            null
        }
    }

    override fun onParseSuccess(id: Int, t: Any?, next: Boolean, callBackData: Any?) {
        if (t is DeviceVo) {
            val sn = t.sn
            val nickname = t.nickname
            // The map is written outside the posted block, but the row lookup runs on the main
            // thread, where data is changed.
            nicknameMap[sn] = nickname

            // 查找需要更新的项
            mHandler.post {
                // Rows are matched by sn, so only the first row with that sn is refreshed.
                val index = data.indexOfFirst { it.sn == sn }
                if (index >= 0) {
                    // 只刷新指定项，避免全量刷新
                    notifyItemChanged(index)
                }
            }
        }
    }

    override fun clean() {
        // Clearing the MAC set lets the same devices be added again on the next scan.
        addedMacSet.clear()
        selectedIndex = -1
        super.clean()
    }

    override fun getLayoutId(): Int {
        return R.layout.item_ble_scan
    }

    inner class Holder(view: View): BaseBindHolder<ItemBleScanBinding>(view), View.OnClickListener {

        init {
            // Each holder is its own listener and finds its row through the tag set in bind.
            mBind?.root?.setOnClickListener(this)
        }

        fun bind(position: Int) {
            val bleVo = data[position]
            mBind?.root?.tag = position

            // 获取昵称（提前获取避免重复调用）
            val nickname = nicknameMap[bleVo.sn]

            mBind?.radioButton?.text = if (nickname.isNullOrEmpty()) {
                bleVo.bleName
            } else {
                // The nickname goes on the first line and the Bluetooth name on the second, with
                // the name part coloured.
                SpannableUtils.getSpannableColor(
                    "$nickname\n${bleVo.bleName}",
                    bleVo.bleName,
                    R.color.c_50000000
                )
            }

            // 只关心当前项的选中状态
            mBind?.radioButton?.isChecked = (position == selectedIndex)
        }

        override fun onClick(view: View) {
            if (CommonsUtils.isNotClick(view)) {
                return
            }

            // The tag holds the Int position stored in bind, and it is read back through its
            // string form.
            val clickedIndex = view.tag.toString().toInt()
            // Clicking the selected row again changes nothing. Going from row 2 to row 5 refreshes
            // only rows 2 and 5.
            if (clickedIndex != selectedIndex) {
                val oldIndex = selectedIndex
                selectedIndex = clickedIndex
                // 只更新变化的两项
                notifyItemChanged(oldIndex)
                notifyItemChanged(selectedIndex)
            }
        }
    }
}
