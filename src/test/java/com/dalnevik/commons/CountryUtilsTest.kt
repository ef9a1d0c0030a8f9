package com.dalnevik.commons

import com.dalnevik.commons.utils.CountryUtils
import com.dalnevik.tommy.Harness
import com.dalnevik.tommy.app.AromaIotApplication
import com.dalnevik.tommy.request.basic.DomainReq
import java.util.TimeZone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.Backend

/** The country from the time zone (assets/timezone.json) and the domain lookup it decides. */
@RunWith(RobolectricTestRunner::class)
class CountryUtilsTest {
    private val zone = TimeZone.getDefault()
    private val backend = Backend()
    /**
     * Network threads write to this list while the test thread reads it, hence a copy-on-write
     * list.
     */
    private val areas = java.util.concurrent.CopyOnWriteArrayList<String?>()

    @Before
    fun start() {
        backend.start()
        backend.on("domain.do") { c -> areas.add(c.params["area"]); backend.domain() }
        AromaIotApplication.get().preferences.editString("DOMAIN", backend.domainJson())
    }

    @After
    fun stop() {
        backend.stop()
        // The default time zone is JVM-wide, so it is put back for later tests.
        TimeZone.setDefault(zone)
    }

    private fun lookUp(zoneId: String): CountryUtils {
        TimeZone.setDefault(TimeZone.getTimeZone(zoneId))
        CountryUtils.get().domain(DomainReq(), AromaIotApplication.get().preferences)
        return CountryUtils.get()
    }

    @Test
    fun aGermanZoneAsksForTheDomainOfDe() {
        val countries = lookUp("Europe/Berlin")
        assertTrue(Harness.until { areas.isNotEmpty() })
        assertEquals(listOf("DE"), areas)
        assertEquals("DE", countries.getCountry())
        assertFalse(countries.isCn)
    }

    @Test
    fun theShanghaiZoneIsChinaAndMakesNoRequest() {
        lookUp("Europe/Paris")
        assertTrue(Harness.until { areas.isNotEmpty() })
        val countries = lookUp("Asia/Shanghai")
        assertTrue(Harness.until { countries.isCn })
        // A fixed half-second wait, since the condition never holds, which gives any late request
        // time to arrive.
        Harness.until(500) { false }
        assertEquals("CN", countries.getCountry())
        // Only the Paris request, recorded as FR, was made.
        assertEquals(listOf("FR"), areas)
    }
}
