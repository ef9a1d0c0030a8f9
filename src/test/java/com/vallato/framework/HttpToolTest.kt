package com.vallato.framework

import com.sun.net.httpserver.HttpServer
import com.vallato.framework.network.HttpTool
import com.vallato.framework.network.bean.HttpRequestType
import com.vallato.framework.network.bean.NameValueParams
import java.io.IOException
import java.net.InetSocketAddress
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.TimeUnit
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HttpToolTest {
    private lateinit var server: HttpServer
    private val seen = ArrayBlockingQueue<List<String>>(4)

    @Before
    fun start() {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { ex ->
            val body = ex.requestBody.readBytes().toString(Charsets.UTF_8)
            seen.add(listOf(ex.requestMethod, ex.requestURI.rawPath + "?" + (ex.requestURI.rawQuery ?: ""),
                ex.requestHeaders.getFirst("Content-Type") ?: "", ex.requestHeaders.getFirst("lang") ?: "", body))
            ex.sendResponseHeaders(200, 2)
            ex.responseBody.use { it.write("{}".toByteArray()) }
        }
        server.start()
    }

    @After
    fun stop() = server.stop(0)

    private fun send(type: HttpRequestType, params: List<NameValueParams>): List<String> {
        val done = ArrayBlockingQueue<Boolean>(1)
        HttpTool.get().request("http://127.0.0.1:${server.address.port}/api.do", type, mapOf("lang" to "en"), params, "t",
            object : Callback {
                override fun onFailure(call: Call, e: IOException) { done.add(false) }
                override fun onResponse(call: Call, response: Response) { response.close(); done.add(true) }
            })
        assertEquals(true, done.poll(10, TimeUnit.SECONDS))
        return seen.poll(1, TimeUnit.SECONDS)!!
    }

    @Test
    fun getPutsParamsUrlEncodedInTheQuery() {
        val req = send(HttpRequestType.GET_, listOf(NameValueParams("pageId", 1), NameValueParams("keyword", "a@b")))
        assertEquals("GET", req[0])
        assertEquals("/api.do?pageId=1&keyword=a%40b", req[1])
        assertEquals("en", req[3])
    }

    @Test
    fun postSendsAFormPartPerParam() {
        val req = send(HttpRequestType.POST_, listOf(NameValueParams("nid", 7), NameValueParams("oilName", "rose")))
        assertEquals("POST", req[0])
        assertTrue(req[2].startsWith("multipart/form-data"))
        assertTrue(req[4].contains("name=\"nid\"\r\nContent-Length: 1\r\n\r\n7") || req[4].contains("name=\"nid\"\r\n\r\n7"))
        assertTrue(req[4].contains("rose"))
    }

    @Test
    fun aJsonParamReplacesTheWholeBody() {
        val req = send(HttpRequestType.JSON_, listOf(NameValueParams("sn", "x"), NameValueParams("[{\"mode\":1}]")))
        assertTrue(req[2].startsWith("application/json"))
        assertEquals("[{\"mode\":1}]", req[4])
    }
}
