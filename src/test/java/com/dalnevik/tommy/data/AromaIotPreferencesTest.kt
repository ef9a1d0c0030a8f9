package com.dalnevik.tommy.data

import com.dalnevik.commons.bean.DomainVo
import com.dalnevik.tommy.app.AromaIotApplication
import com.dalnevik.tommy.bean.user.UserVo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AromaIotPreferencesTest {
    private fun user(uid: Long, username: String) = UserVo().apply {
        this.uid = uid
        this.username = username
        token = "t$uid"
    }

    @Test
    fun keepsUsersWithTheirPasswordsAndTheDomain() {
        val prefs = AromaIotApplication.get().preferences
        assertNull(prefs.getUser())
        prefs.saveUser(user(7, "1_13800000001"))
        prefs.password = "secret1"
        assertEquals("13800000001", prefs.username)
        assertEquals("t7", prefs.getUser()!!.token)

        prefs.saveUser(user(8, "1_ann@example.com"))
        assertNull(prefs.password)
        assertEquals(8L, prefs.getUser()!!.uid)
        prefs.saveUser(user(7, "1_13800000001"))
        assertEquals("secret1", prefs.password)

        prefs.clean()
        assertNull(prefs.getUser())

        prefs.setDomain(DomainVo("https://", "api.example.com", "iot.example.com"))
        assertEquals(DomainVo("https://", "api.example.com", "iot.example.com"), prefs.getDomainVo())
        prefs.setDomain(null)
        assertNull(prefs.getDomainVo())
    }
}
