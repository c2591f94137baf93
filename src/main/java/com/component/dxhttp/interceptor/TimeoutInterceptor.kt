package com.component.dxhttp.interceptor

import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.internal.http.RealInterceptorChain

class TimeoutInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val gtxChain = chain as RealInterceptorChain
        val request = chain.request()
        val headers = request.headers
        val connectTimeout = headers.get(CONNECT_TIMEOUT) ?: TIME_OUT
        val readTimeout = headers.get(READ_TIMEOUT) ?: TIME_OUT
        val writeTimeout = headers.get(WRITE_TIMEOUT) ?: TIME_OUT
        var newChain = gtxChain.withConnectTimeout(connectTimeout.toInt(), TimeUnit.MILLISECONDS)
        newChain = newChain.withReadTimeout(readTimeout.toInt(), TimeUnit.MILLISECONDS)
        newChain = newChain.withWriteTimeout(writeTimeout.toInt(), TimeUnit.MILLISECONDS)
        return newChain.proceed(request)
    }

    companion object {
        const val CONNECT_TIMEOUT = "connect_timeout"
        const val READ_TIMEOUT = "read_timeout"
        const val WRITE_TIMEOUT = "write_timeout"
        const val TIME_OUT = "30000"
    }
}
