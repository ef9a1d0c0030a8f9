/*
 * Switches fragments inside one container view of an activity, keeping at most one instance per
 * fragment class by tagging each with TAG_ plus the class name. Each public entry point moves to
 * the main thread through runOnMainThread and stops once the fragment manager is destroyed. It
 * then builds one reordering-allowed transaction that hides the current fragment and either adds a
 * new instance or shows the one already found by tag. getCurrentFragment decides what counts as
 * current, so a class already on screen is left alone. Exceptions from creating or committing are
 * caught and logged in the helpers.
 */
package com.vallato.framework.ui

import android.os.Bundle
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.vallato.framework.R
import com.elvishew.xlog.XLog

class FragmentNavigation(private val activity: FragmentActivity, private val containerId: Int) {
    
    private val fragmentManager: FragmentManager = activity.supportFragmentManager
    
    companion object {
        private const val TAG_PREFIX = "TAG_"
        private const val TAG = "FragmentNavigation"

        fun newInstance(activity: FragmentActivity, containerId: Int): FragmentNavigation {
            return FragmentNavigation(activity, containerId)
        }
    }

    /**
     * Runs the work inline when already on the main looper, so calls from the UI thread take
     * effect synchronously; from any other thread it is posted through the activity.
     */
    private fun runOnMainThread(runnable: Runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run()
        } else {
            activity.runOnUiThread(runnable)
        }
    }

    /**
     * The same tag is used to add and to look up, so one instance per class can be found again;
     * for example, class a.b.Home gives TAG_a.b.Home.
     */
    private fun buildTag(cls: Class<out Fragment>): String = TAG_PREFIX + cls.name

    /**
     * Creates the fragment through its no-argument constructor with Fragment.instantiate; any
     * exception is logged and null is returned.
     */
    private fun instantiateFragment(className: String): Fragment? {
        return try {
            Fragment.instantiate(activity, className)
        } catch (e: Exception) {
            XLog.e(TAG, "Fragment creation failed: $className", e)
            null
        }
    }

    /**
     * commitAllowingStateLoss lets the commit run after the activity has saved its state, and the
     * change is lost if that state is restored; a plain commit throws IllegalStateException in
     * that case, which is caught and logged here.
     */
    private fun commitTransaction(ft: FragmentTransaction, allowStateLoss: Boolean) {
        try {
            if (allowStateLoss) ft.commitAllowingStateLoss() else ft.commit()
        } catch (e: Exception) {
            XLog.e(TAG, "Fragment transaction commit failed", e)
        }
    }

    /**
     * A destroyed manager cannot begin transactions, so every entry point checks this first.
     */
    private fun isInvalid(): Boolean = fragmentManager.isDestroyed

    /**
     * Reordering lets the hide, add and show in one transaction be optimised together. The four
     * animations are enter, exit, pop-enter and pop-exit. addToBackStack(null) records an unnamed
     * entry that popBackStack undoes.
     */
    private fun beginTransaction(animate: Boolean, addToBackStack: Boolean): FragmentTransaction {
        val ft = fragmentManager.beginTransaction().setReorderingAllowed(true)
        if (animate) ft
            .setCustomAnimations(
                R.anim.push_left_in,
                R.anim.push_left_out,
                R.anim.push_right_in,
                R.anim.push_right_out)
        if (addToBackStack) ft.addToBackStack(null)
        return ft
    }

    /**
     * Plain switch: no animation, no back-stack entry, and a strict commit that does not allow
     * state loss.
     */
    fun openFragment(cls: Class<out Fragment>, args: Bundle?) {
        runOnMainThread { openFragmentInternal(cls, args, false, false, false) }
    }

    /**
     * Same switch, but with the caller's animation and back-stack choice, and committed allowing
     * state loss.
     */
    fun openFragment(cls: Class<out Fragment>, args: Bundle?, animate: Boolean, addToBackStack: Boolean) {
        runOnMainThread { openFragmentInternal(cls, args, animate, addToBackStack, true) }
    }

    /**
     * Variant for a ready-made instance. The tag comes from its runtime class, so if a fragment
     * with that tag already exists, the passed instance is not added and the existing one is shown
     * instead.
     */
    fun openFragment(fragment: Fragment, animate: Boolean, addToBackStack: Boolean) {
        runOnMainThread {
            if (isInvalid()) return@runOnMainThread
            val tag = buildTag(fragment.javaClass)
            val current = getCurrentFragment()
            if (current != null && tag == current.tag) {
                XLog.d(TAG, "Fragment already visible: $tag")
                return@runOnMainThread
            }

            val ft = beginTransaction(animate, addToBackStack)
            current?.let { ft.hide(it) }

            val exist = fragmentManager.findFragmentByTag(tag)
            if (exist == null) {
                ft.add(containerId, fragment, tag)
                XLog.d(TAG, "Add new fragment instance: $tag")
            } else {
                ft.show(exist)
                XLog.d(TAG, "Show existing fragment instance: $tag")
            }
            commitTransaction(ft, true)
        }
    }

    fun openAnimateFragment(cls: Class<out Fragment>, args: Bundle?) {
        openFragment(cls, args, true, true)
    }

    fun openAnimateFragment(fragment: Fragment) {
        openFragment(fragment, true, true)
    }

    /**
     * Leaves the container with a single fresh instance. Every fragment the manager holds is
     * removed and the new one is put in with replace, all in one commit that allows state loss.
     * Unlike openFragment, this never reuses an existing instance and adds no back-stack entry.
     */
    fun openReplaceFragment(cls: Class<out Fragment>, args: Bundle?) {
        runOnMainThread {
            if (isInvalid()) return@runOnMainThread
            val fragment = instantiateFragment(cls.name)
            if (fragment != null && args != null) {
                fragment.arguments = args
            }
            
            val transaction = fragmentManager.beginTransaction()
                .setReorderingAllowed(true)
            
            // Remove all existing fragments safely
            val fragments = ArrayList(fragmentManager.fragments)
            for (oldFragment in fragments) {
                if (oldFragment != null) {
                    transaction.remove(oldFragment)
                }
            }
            
            // The tag matches buildTag, so later openFragment calls for this class find and show
            // this instance instead of creating another.
            transaction.replace(containerId, fragment!!, buildTag(cls))
            commitTransaction(transaction, true)
        }
    }



    /**
     * Scans the manager's fragments from last to first and returns the first one that is added,
     * not hidden, visible and resumed. Returns null when none qualifies, for example while the
     * only fragment has not yet resumed.
     */
    fun getCurrentFragment(): Fragment? {
        val fragments = fragmentManager.fragments
        for (i in fragments.indices.reversed()) {
            val fragment = fragments[i]
            if (fragment != null && 
                fragment.isAdded && 
                !fragment.isHidden && 
                fragment.isVisible && 
                fragment.isResumed) {
                return fragment
            }
        }
        return null
    }

    /**
     * Removes every fragment, then pops the whole back stack inclusively; both are queued on the
     * manager, with the pop after the commit.
     */
    fun removeAllFragments() {
        runOnMainThread {
            if (isInvalid()) return@runOnMainThread
            val transaction = fragmentManager.beginTransaction()
            // Remove all existing fragments safely
            val fragments = fragmentManager.fragments
            for (fragment in fragments) {
                if (fragment != null) {
                    transaction.remove(fragment)
                }
            }
            commitTransaction(transaction, true)
            fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
    }

    /**
     * Pops one entry only when one exists, so calling it on an empty stack does nothing.
     */
    fun popBackStack() {
        runOnMainThread {
            if (!isInvalid() && fragmentManager.backStackEntryCount > 0) {
                fragmentManager.popBackStack()
            }
        }
    }

    /**
     * Shared body of the class-based openFragment calls. It hides the current fragment, then shows
     * the tagged instance or creates one. args are given only to a newly created instance, so an
     * existing one keeps its earlier arguments.
     */
    private fun openFragmentInternal(cls: Class<out Fragment>, args: Bundle?, animate: Boolean, addToBackStack: Boolean, allowStateLoss: Boolean) {
        if (isInvalid()) return
        val tag = buildTag(cls)
        val current = getCurrentFragment()
        // Example: if TAG_a.b.Home is on screen, opening a.b.Home again only logs, and nothing is
        // committed or pushed on the back stack.
        if (current != null && tag == current.tag) {
            XLog.d(TAG, "Fragment already visible: $tag")
            return
        }
        
        val ft = beginTransaction(animate, addToBackStack)
        
        current?.let { ft.hide(it) }
        
        val exist = fragmentManager.findFragmentByTag(tag)
        if (exist == null) {
            val fragment = instantiateFragment(cls.name)
            if (fragment != null && args != null) {
                fragment.arguments = args
            }
            ft.add(containerId, fragment!!, tag)
            XLog.d(TAG, "Add new fragment: $tag")
        } else {
            ft.show(exist)
            XLog.d(TAG, "Show existing fragment: $tag")
        }

        commitTransaction(ft, allowStateLoss)
    }
}
