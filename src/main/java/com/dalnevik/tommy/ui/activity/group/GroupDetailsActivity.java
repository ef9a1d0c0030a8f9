/*
 * Hosts a group's pages inside one fragment container, starting with the group's device list.
 * Fragments call OnFragmentValue with an integer code: most codes open a page with no arguments,
 * codes 9 and 7 pass data through the bundle field, and codes 0 and -1 go back. The group is
 * carried as the GROUP extra set by startGroupDetailsActivity.
 */
package com.dalnevik.tommy.ui.activity.group;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.vallato.frame.ui.OnFragmentValueListener;
import com.vallato.frame.utils.FragmentUtil;
import com.vallato.frame.utils.IntentUtils;
import com.dalnevik.tommy.R;
import com.dalnevik.tommy.entity.group.GroupVo;
import com.dalnevik.tommy.ui.base.BaseActivity;
import com.dalnevik.tommy.ui.fragment.device.AuthorizeFragment;
import com.dalnevik.tommy.ui.fragment.device.OinNameSelectFragment;
import com.dalnevik.tommy.ui.fragment.device.timer.AddTimerFrament;
import com.dalnevik.tommy.ui.fragment.device.timer.TimerListFrament;
import com.dalnevik.tommy.ui.fragment.group.GroupDeviceFrament;
import com.dalnevik.tommy.ui.fragment.group.GroupSettingFrament;
import com.dalnevik.tommy.ui.fragment.group.setting.AddGroupDeviceFragment;
import com.dalnevik.tommy.ui.fragment.group.setting.ChangeGroupNameFragment;
import com.dalnevik.tommy.ui.fragment.group.setting.GroupDeleteDeviceFragment;
import com.dalnevik.tommy.ui.fragment.group.setting.RemoveGroupDeviceFragment;
import com.dalnevik.tommy.ui.fragment.user.RegionAreaFragment;

import java.io.Serializable;

//分组Activity
public class GroupDetailsActivity extends BaseActivity implements OnFragmentValueListener {
    private FragmentUtil mFragmentUtil;
    /**
     * Holds the Boolean sent with code -1.
     */
    private boolean isDelete = false;
    /**
     * This field is shared between cases 9 and 7; case 7 replaces it on every call.
     */
    Bundle bundle = null;

    /**
     * 跳转到此页面
     *
     * @param context
     * @param group
     */
    public static void startGroupDetailsActivity(Context context, GroupVo group) {
        Intent intent = new Intent(context, GroupDetailsActivity.class);
        // GroupVo is stored under key GROUP; putExtra accepts it because it is Serializable or
        // Parcelable.
        intent.putExtra("GROUP", group);
        IntentUtils.getInstance().startActivityLeft(context, intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment);
        // FragmentUtil must exist before openFragment, since every later navigation in
        // OnFragmentValue goes through it.
        mFragmentUtil = FragmentUtil.newInstance(this, R.id.fragment_layout);
        //跳转到设备列表
        mFragmentUtil.openFragment(GroupDeviceFrament.class, null);
    }

    /**
     * 传回Fragment对象
     *
     * @param code
     * @param object
     */
    @Override
    public void OnFragmentValue(int code, Object object) {
        // Codes not listed fall out of the switch with no effect.
        switch (code) {
            case 9://选择名称
                bundle = new Bundle();
                // object must be Serializable or null, or the cast throws ClassCastException.
                bundle.putSerializable("OINS", (Serializable) object);
                mFragmentUtil.openAnimatorFragment(OinNameSelectFragment.class, bundle);
                break;
            case -1://删除后关闭，继续执行返回
                // The cast unboxes object, so code -1 must carry a non-null Boolean.
                isDelete = (boolean) object;
                // No break follows: after finish() control falls into case 0 and also pops the
                // back stack, so code -1 both closes the activity and goes back.
                finish();
            case 0://返回
                popBackStack();
                break;
            case 1://跳转到修改分组名字页面
                mFragmentUtil.openAnimatorFragment(ChangeGroupNameFragment.class, null);
                break;
            case 2://跳转到添加设备页面
                mFragmentUtil.openAnimatorFragment(AddGroupDeviceFragment.class, null);
                break;
            case 3://跳转到移除设备页面
                mFragmentUtil.openAnimatorFragment(RemoveGroupDeviceFragment.class, null);
                break;
            case 4://跳转到授权用户页面
                mFragmentUtil.openAnimatorFragment(AuthorizeFragment.class, null);
                break;
            case 5://跳转到地区页面
                mFragmentUtil.openAnimatorFragment(RegionAreaFragment.class, null);
                break;
            case 6://跳转到定时列表页面
                mFragmentUtil.openAnimatorFragment(TimerListFrament.class, null);
                break;
            case 7://跳转到添加定时页面
                // With a null object, the page opens with no arguments.
                if (object != null) {
                    // A non-null object must be a Bundle; it is handed to the fragment as its
                    // arguments directly instead of being wrapped in a new Bundle.
                    bundle = (Bundle) object;
                } else {
                    bundle = null;
                }
                mFragmentUtil.openAnimatorFragment(AddTimerFrament.class, bundle);
                break;
            case 8://跳转到分组设置页面
                mFragmentUtil.openAnimatorFragment(GroupSettingFrament.class, null);
                break;
            case 10://跳转到删除分组设备
                mFragmentUtil.openAnimatorFragment(GroupDeleteDeviceFragment.class, null);
                break;



        }
    }


}
