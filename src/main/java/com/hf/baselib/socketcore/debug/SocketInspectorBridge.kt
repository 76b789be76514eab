/*
 * Runs a small HTTP server on an Android abstract-namespace local socket so a tool on the device
 * can watch socket frames and push synthetic incoming messages into the app. The send and receive
 * hooks turn frames into JSON events on a bounded queue. A writer thread drains that queue to
 * every Server-Sent Events subscriber, while an accept thread parses one request per connection
 * and routes it to /events, /connections or /inject. Connections register a URL provider and an
 * injector callback by id, and /inject hands the chosen one a command string. initialize with
 * isAvailable true must run first, because registration and request handling check that flag, and
 * the enabled choice is kept in shared preferences.
 */
package com.hf.baselib.socketcore.debug

import android.content.Context
import android.net.LocalServerSocket
import android.net.LocalSocket
import android.util.Base64
import com.hf.baselibcore.hflog.HFLog
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.nio.charset.StandardCharsets
import java.util.Locale
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong
import org.json.JSONArray
import org.json.JSONObject

/**
 * Socket 的本机调试桥。
 *
 * 通过 localabstract 本地服务提供几个固定动作：
 * 1. 发送消息后，SSE 广播发送结果；
 * 2. 接收消息后，SSE 广播接收内容；
 * 3. HTTP POST 把待注入内容转换为 receivemessage 命令交给当前连接。
 * 4. GET /connections 让订阅端先拉取当前承载消息的连接列表。
 */
object SocketInspectorBridge {
    /**
     * Public so callers can show or log the address; it is bound in the abstract namespace, as the
     * "localabstract:" log lines indicate.
     */
    const val SOCKET_NAME = "sixrooms_socket_inspector"

    /**
     * Headers are read one byte at a time up to this cap; if the blank line ending them has not
     * appeared by then, the request gets 431.
     */
    private const val MAX_HEADER_BYTES = 8192
    /**
     * 1 MiB; a Content-Length above this, or below zero, gets 413 before any body is read.
     */
    private const val MAX_REQUEST_BODY_BYTES = 1_048_576
    private const val PREFERENCES_NAME = "socket_inspector"
    private const val KEY_ENABLED = "enabled"

    /**
     * Written under the object lock in start and stop, but read without it by both worker threads
     * and the capture hooks, so it must be volatile.
     */
    @Volatile
    private var serverRunning = false

    @Volatile
    private var enabled = false

    /**
     * Set only by initialize; while false, registrations are ignored, setEnabled refuses to start,
     * and every request gets 503.
     */
    @Volatile
    private var available = false

    /**
     * Each worker thread loops only while this field still points at the socket it was started
     * with, so a stop followed by a quick restart retires the old threads instead of leaving two
     * loops per server.
     */
    private var serverSocket: LocalServerSocket? = null
    private var writerThread: Thread? = null

    /**
     * Holds at most 2000 serialized events; when it is full, enqueueEvent evicts the oldest one
     * rather than blocking the socket thread.
     */
    private val eventQueue = ArrayBlockingQueue<String>(2000)
    private val clients = CopyOnWriteArrayList<EventClient>()
    private val connections = ConcurrentHashMap<Int, InspectorConnection>()
    private val sequence = AtomicLong()
    /**
     * Counts events evicted since the last event was built; that count is reported once in the
     * next event's "dropped" field and then reset.
     */
    private val droppedCount = AtomicLong()

    val isAvailable: Boolean get() = available

    val isEnabled: Boolean get() = enabled

    @Synchronized
    fun initialize(context: Context, isAvailable: Boolean) {
        available = isAvailable
        if (!available) {
            enabled = false
            context.applicationContext.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
                .edit()
                .remove(KEY_ENABLED)
                .apply()
            stopServer()
            connections.clear()
            return
        }
        enabled = context.applicationContext.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
            .getBoolean(KEY_ENABLED, false)
        if (enabled) {
            startServer()
            // startServer swallows its IOException, so serverRunning is the only sign that the
            // bind failed.
            if (!serverRunning) {
                enabled = false
                persistEnabled(context, false)
            }
        } else {
            stopServer()
        }
    }

    /**
     * 开关调试服务，返回服务当前是否在运行。
     */
    @Synchronized
    fun setEnabled(context: Context, value: Boolean): Boolean {
        if (!available) {
            enabled = false
            stopServer()
            return false
        }
        enabled = value
        if (value) {
            startServer()
            if (!serverRunning) {
                enabled = false
            }
        } else {
            stopServer()
        }
        persistEnabled(context, enabled)
        return serverRunning
    }

    /**
     * Re-registering an id replaces the earlier entry. socketUrlProvider is called again on every
     * listing and injection, so it reports the current URL rather than the one at registration.
     */
    fun registerConnection(
        connectionId: Int,
        socketUrlProvider: () -> String,
        injector: (String) -> Boolean
    ) {
        // Dropped silently, so connections opened before initialize(…, true) never appear in the
        // list.
        if (!available) return
        connections[connectionId] = InspectorConnection(socketUrlProvider, injector)
    }

    fun unregisterConnection(connectionId: Int) {
        connections.remove(connectionId)
    }

    /**
     * 记录发送的原始帧内容及发送结果。
     */
    fun captureSend(socketUrl: String?, connectionId: Int, success: Boolean, rawFrame: String?) {
        recordEvent(direction = "send", socketUrl, connectionId, success = success, rawFrame)
    }

    fun captureReceive(socketUrl: String?, connectionId: Int, rawFrame: String?) {
        recordEvent(direction = "receive", socketUrl, connectionId, success = true, rawFrame)
    }

    private fun recordEvent(
        direction: String,
        socketUrl: String?,
        connectionId: Int,
        success: Boolean,
        rawFrame: String?
    ) {
        // Returns before any work when nobody listens, so seq advances only for events that are
        // actually queued. For the same reason, dropped counts only cover periods with
        // subscribers.
        if (!serverRunning || clients.isEmpty()) return
        try {
            val event = JSONObject().apply {
                put("version", 1)
                put("seq", sequence.incrementAndGet())
                put("timestamp", System.currentTimeMillis())
                put("direction", direction)
                put("connectionId", connectionId)
                put("socketUrl", socketUrl ?: "")
                put("success", success)
                put("rawFrame", rawFrame ?: "")
                // getAndSet hands over the accumulated eviction count atomically; for example,
                // after three evictions the next event reports dropped=3 and the one after reports
                // 0.
                put("dropped", droppedCount.getAndSet(0L))
            }.toString()
            enqueueEvent(event)
        } catch (exception: Exception) {
            HFLog.e("SocketInspectorBridge", "build event failed: ${exception.message}")
        }
    }

    private fun startServer() {
        if (serverRunning) return
        try {
            // Binding fails with IOException if the name is already taken, for example by another
            // process; in that case no flag is set and no thread starts.
            val socket = LocalServerSocket(SOCKET_NAME)
            serverSocket = socket
            serverRunning = true
            // Each thread receives this exact socket instance, which the identity checks in its
            // loop compare against serverSocket.
            startThread("SocketInspectorAccept") { serveRequests(socket) }
            writerThread = startThread("SocketInspectorWriter") { drainEvents(socket) }
            HFLog.d("SocketInspectorBridge", "started localabstract:$SOCKET_NAME")
        } catch (exception: IOException) {
            HFLog.e("SocketInspectorBridge", "start failed: ${exception.message}")
        }
    }

    private fun stopServer() {
        if (!serverRunning) return
        // The flag is cleared first so both loops see the stop. Closing the socket makes a blocked
        // accept throw, and the interrupt wakes the writer out of its timed poll.
        serverRunning = false
        val socket = serverSocket
        serverSocket = null
        writerThread?.interrupt()
        writerThread = null
        try {
            socket?.close()
        } catch (_: IOException) {
        }
        // Subscribers are closed and pending events are discarded, so a later restart does not
        // replay stale frames.
        clients.forEach { it.close() }
        clients.clear()
        eventQueue.clear()
        HFLog.d("SocketInspectorBridge", "stopped localabstract:$SOCKET_NAME")
    }

    /**
     * pendingSocket is still null when accept itself threw; in that case nothing is written. Write
     * failures are only logged because the socket is closed right afterwards anyway.
     */
    private fun sendResponse(socket: LocalSocket?, statusCode: Int, body: JSONObject) {
        try {
            socket?.outputStream?.let {
                writeHttpResponse(it, statusCode, body)
            }
        } catch (exception: IOException) {
            HFLog.e("SocketInspectorBridge", "write response failed: ${exception.message}")
        }
    }

    /**
     * 持续接收本机订阅请求。LocalServer 关闭时 accept 会抛 IOException，循环随之结束。
     */
    private fun serveRequests(ownerSocket: LocalServerSocket) {
        // Requests are handled one at a time on this thread, so a client that stalls while sending
        // headers or a body holds up the others until the 5 s read timeout fires.
        while (serverRunning && serverSocket === ownerSocket) {
            var pendingSocket: LocalSocket? = null
            var keepOpen = false
            try {
                val socket = ownerSocket.accept().also { pendingSocket = it }
                // A read timeout surfaces as a generic exception, and the client is sent a 500
                // response.
                socket.soTimeout = 5_000
                val request = readHttpRequest(socket.inputStream)
                // keepOpen is true only for /events, where ownership of the socket passes to an
                // EventClient; every other socket is closed in finally.
                keepOpen = handleRequest(ownerSocket, socket, request)
            } catch (exception: RequestException) {
                // RequestException extends IOException, so this catch must come before the general
                // Exception catch to keep its status code.
                sendResponse(pendingSocket, exception.statusCode, buildErrorBody(exception.code, exception.message))
            } catch (exception: Exception) {
                if (serverRunning && serverSocket === ownerSocket) {
                    HFLog.e("SocketInspectorBridge", "request failed: ${exception.message}")
                    sendResponse(pendingSocket, 500, buildErrorBody("internal_error", "消息注入服务处理失败"))
                } else {
                    // close 与 accept 竞态导致 server 已退役，直接退出线程。
                    return
                }
            } finally {
                if (!keepOpen) closeQuietly(pendingSocket)
            }
        }
    }

    /**
     * Daemon threads, so an idle server never keeps the process alive.
     */
    private fun startThread(name: String, block: () -> Unit): Thread =
        Thread(block, name).apply {
            isDaemon = true
            start()
        }

    /**
     * Uses the same object lock as initialize and setEnabled, so a request cannot interleave with
     * a start or stop. The state is checked again here because it may have changed after accept
     * returned.
     */
    @Synchronized
    private fun handleRequest(
        ownerSocket: LocalServerSocket,
        socket: LocalSocket,
        request: HttpRequest
    ): Boolean {
        if (!isAvailable || !serverRunning || serverSocket !== ownerSocket) {
            writeHttpResponse(socket.outputStream, 503, buildErrorBody("service_disabled", "Socket 调试服务已关闭"))
            return false
        }
        return when {
            request.method == "GET" && request.path == "/events" -> {
                // Removes the 5 s timeout, because the event stream stays open indefinitely.
                socket.soTimeout = 0
                EventClient(socket).apply {
                    // Headers are written before the client joins the list, so the writer thread
                    // can never send an event ahead of the HTTP response line.
                    sendHandshake()
                    clients.add(this)
                    sendReadyEvent()
                    HFLog.d("SocketInspectorBridge", "client connected count=${clients.size}")
                }
                true
            }

            request.method == "GET" && request.path == "/connections" -> {
                writeHttpResponse(socket.outputStream, 200, buildConnectionsPayload())
                false
            }

            request.method == "POST" && request.path == "/inject" -> {
                val result = buildInjectResult(request.body)
                writeHttpResponse(socket.outputStream, result.statusCode, result.body)
                false
            }

            // Answers CORS preflight for the two endpoints browsers may call with fetch; /events
            // is excluded because it is a plain GET.
            request.method == "OPTIONS" && (request.path == "/inject" || request.path == "/connections") -> {
                writeEmptyResponse(socket.outputStream, 204, "No Content")
                false
            }

            else -> {
                writeEmptyResponse(socket.outputStream, 404, "Not Found")
                false
            }
        }
    }

    private fun buildConnectionsPayload(): JSONObject =
        JSONObject().apply {
            put("success", true)
            put("connections", buildConnectionsArray())
        }

    private fun buildConnectionsArray(): JSONArray =
        JSONArray().apply {
            // Sorted by id, so the list order is stable between calls even though the map itself
            // is unordered.
            connections.entries
                .sortedBy { it.key }
                .forEach { (connectionId, connection) ->
                    put(JSONObject().apply {
                        put("connectionId", connectionId)
                        put("socketUrl", connection.socketUrlProvider())
                    })
                }
        }

    /**
     * "decoded" (the default) wraps content into a receive command, while "raw" forwards rawFrame
     * unchanged. Every rejection is a 400 with its own code.
     */
    private fun buildInjectResult(requestBody: String): InjectResult {
        val body = try {
            JSONObject(requestBody)
        } catch (_: Exception) {
            return InjectResult(400, buildErrorBody("invalid_json", "请求内容不是有效 JSON"))
        }
        val mode = body.optString("mode", "decoded")
        val injectContent = when (mode) {
            "decoded" -> {
                val decodedContentValue = body.opt("content")
                val decodedContent = when {
                    // A non-string value such as {"a":1} is injected as its JSON text. Missing,
                    // null or whitespace-only content is rejected by the ifBlank below.
                    decodedContentValue == null || decodedContentValue == JSONObject.NULL -> ""
                    decodedContentValue is String -> decodedContentValue
                    else -> decodedContentValue.toString()
                }.ifBlank {
                    return InjectResult(400, buildErrorBody("missing_content", "缺少解码后的消息内容"))
                }
                buildReceiveCommand(decodedContent)
            }

            "raw" -> body.optString("rawFrame").takeIf { it.isNotBlank() }
                ?: return InjectResult(400, buildErrorBody("missing_raw_frame", "缺少原始 Socket 帧"))

            else -> return InjectResult(400, buildErrorBody("invalid_mode", "mode 仅支持 decoded 或 raw"))
        }
        // optInt falls back to 0 for a value it cannot coerce, so "abc" targets id 0 and normally
        // ends in connection_not_found.
        val requestedConnectionId = when {
            !body.has("connectionId") || body.isNull("connectionId") -> null
            else -> body.optInt("connectionId")
        }
        // An explicit but unknown id fails here, rather than falling back to automatic selection.
        if (requestedConnectionId != null && !connections.containsKey(requestedConnectionId)) {
            return InjectResult(409, buildErrorBody("connection_not_found", "目标 Socket 连接不存在，请刷新连接列表"))
        }
        val target = findConnection(requestedConnectionId)
        if (target == null) {
            return if (connections.isEmpty()) {
                InjectResult(409, buildErrorBody("no_connection", "App 当前没有可注入的 Socket 连接"))
            } else {
                // With two or more connections and no id, the error body includes the current list
                // so the caller can choose one.
                InjectResult(409, buildErrorBody("connection_required", "存在多个 Socket 连接，请选择目标连接", buildConnectionsArray()))
            }
        }
        val (connectionId, connection) = target
        // An exception thrown by the injector escapes to serveRequests and becomes a 500.
        if (!connection.injector(injectContent)) {
            return InjectResult(409, buildErrorBody("connection_not_ready", "目标 Socket 尚未进入可接收消息状态"))
        }
        return InjectResult(200, JSONObject().apply {
            put("success", true)
            put("connectionId", connectionId)
            put("socketUrl", connection.socketUrlProvider())
            put("mode", mode)
        })
    }

    private fun findConnection(requestedConnectionId: Int?): Pair<Int, InspectorConnection>? =
        if (requestedConnectionId != null) {
            connections[requestedConnectionId]?.let { requestedConnectionId to it }
        } else {
            // Automatic selection only happens when exactly one connection exists; zero or several
            // return null.
            connections.takeIf { it.size == 1 }?.entries?.firstOrNull()?.let { it.key to it.value }
        }

    private fun buildErrorBody(
        code: String,
        message: String,
        connectionArray: JSONArray? = null
    ): JSONObject =
        JSONObject().apply {
            put("success", false)
            put("code", code)
            put("message", message)
            connectionArray?.let { put("connections", it) }
        }

    /**
     * Reads single bytes until CRLFCRLF so that no body bytes are consumed early; the body is then
     * read by length.
     */
    private fun readHttpRequest(inputStream: InputStream): HttpRequest {
        val headerBuffer = ByteArrayOutputStream()
        val headerTerminator = byteArrayOf('\r'.code.toByte(), '\n'.code.toByte(), '\r'.code.toByte(), '\n'.code.toByte())
        var terminatorIndex = 0
        while (headerBuffer.size() < MAX_HEADER_BYTES) {
            val value = inputStream.read()
            if (value < 0) {
                throw RequestException(400, "invalid_request", "请求头不完整")
            }
            headerBuffer.write(value)
            val byte = value.toByte()
            // A small matcher for the four-byte terminator. For the bytes \r\n\r\r\n\r\n the index
            // goes 1,2,3, then the fourth byte \r fails against \n but matches the first
            // terminator byte and resets to 1, then 2,3,4, which ends the headers.
            terminatorIndex = when (byte) {
                headerTerminator[terminatorIndex] -> terminatorIndex + 1
                headerTerminator[0] -> 1
                else -> 0
            }
            if (terminatorIndex == headerTerminator.size) break
        }
        if (terminatorIndex != headerTerminator.size) {
            throw RequestException(431, "headers_too_large", "请求头过大")
        }
        val headerText = headerBuffer.toString(StandardCharsets.US_ASCII.name())
        val lines = headerText.split("\r\n")
        // "GET /events HTTP/1.1" splits into three parts; fewer than two parts is rejected.
        val requestLine = lines.firstOrNull()?.split(' ') ?: emptyList()
        if (requestLine.size < 2) {
            throw RequestException(400, "invalid_request", "请求行格式错误")
        }
        // Header names are lowercased. Lines without a colon, or starting with one, are skipped,
        // and for repeated names toMap keeps the last value.
        val headers = lines.drop(1).mapNotNull { line ->
            val separator = line.indexOf(':')
            if (separator <= 0) null else line.substring(0, separator).trim().lowercase(Locale.ROOT) to line.substring(separator + 1).trim()
        }.toMap()
        // A missing or non-numeric Content-Length means an empty body, which then fails JSON
        // parsing on /inject.
        val contentLength = headers["content-length"]?.toIntOrNull() ?: 0
        if (contentLength !in 0..MAX_REQUEST_BODY_BYTES) {
            throw RequestException(413, "body_too_large", "请求内容超过 1 MB")
        }
        val bodyBytes = ByteArray(contentLength)
        var offset = 0
        // A single read may return fewer bytes than asked for, so reading loops until the declared
        // length is filled or the stream ends.
        while (offset < bodyBytes.size) {
            val read = inputStream.read(bodyBytes, offset, bodyBytes.size - offset)
            if (read < 0) {
                throw RequestException(400, "invalid_request", "请求内容不完整")
            }
            offset += read
        }
        // The method is uppercased and the query is dropped, so "post /inject?x=1" routes as POST
        // /inject.
        return HttpRequest(
            method = requestLine[0].uppercase(Locale.ROOT),
            path = requestLine[1].substringBefore('?'),
            body = String(bodyBytes, StandardCharsets.UTF_8)
        )
    }

    private fun writeHttpResponse(outputStream: OutputStream, statusCode: Int, body: JSONObject) {
        val bodyText = body.toString()
        // Content-Length uses the UTF-8 byte count rather than the character count, since the
        // Chinese messages take several bytes per character.
        val bodyBytes = bodyText.toByteArray(StandardCharsets.UTF_8)
        // Only these six codes get their own reason phrase; any other code, such as 500, is
        // labeled Internal Server Error.
        val statusText = when (statusCode) {
            200 -> "OK"
            400 -> "Bad Request"
            409 -> "Conflict"
            413 -> "Payload Too Large"
            431 -> "Request Header Fields Too Large"
            503 -> "Service Unavailable"
            else -> "Internal Server Error"
        }
        val headers = buildString {
            append("HTTP/1.1 ").append(statusCode).append(' ').append(statusText).append("\r\n")
            append("Content-Type: application/json; charset=utf-8\r\n")
            append("Content-Length: ").append(bodyBytes.size).append("\r\n")
            append("Cache-Control: no-cache\r\n")
            append("Access-Control-Allow-Origin: *\r\n")
            append("Access-Control-Allow-Private-Network: true\r\n")
            append("Connection: close\r\n\r\n")
        }
        outputStream.write(headers.toByteArray(StandardCharsets.US_ASCII))
        outputStream.write(bodyBytes)
        outputStream.flush()
    }

    /**
     * Used for the 204 preflight and the 404 response; unlike JSON replies, it also lists the
     * allowed methods and headers for CORS.
     */
    private fun writeEmptyResponse(outputStream: OutputStream, statusCode: Int, statusText: String) {
        val headers = buildString {
            append("HTTP/1.1 ").append(statusCode).append(' ').append(statusText).append("\r\n")
            append("Content-Length: 0\r\n")
            append("Access-Control-Allow-Origin: *\r\n")
            append("Access-Control-Allow-Private-Network: true\r\n")
            append("Access-Control-Allow-Methods: GET, POST, OPTIONS\r\n")
            append("Access-Control-Allow-Headers: Content-Type\r\n")
            append("Connection: close\r\n\r\n")
        }
        outputStream.write(headers.toByteArray(StandardCharsets.US_ASCII))
        outputStream.flush()
    }

    private fun buildReceiveCommand(content: String): String {
        // Base64 without line breaks, then +, / and = are swapped for (, ) and @. For example,
        // "hi" becomes aGk= and then aGk@.
        val encoded = Base64.encodeToString(content.toByteArray(StandardCharsets.UTF_8), Base64.NO_WRAP)
            .replace("+", "(")
            .replace("/", ")")
            .replace("=", "@")
        return "buffer::-1\r\nenc=no\r\ncommand=receivemessage\r\ncontent=$encoded\r\n"
    }

    private fun enqueueEvent(event: String) {
        // When the queue is full, the oldest event is evicted and counted so the newest one still
        // fits.
        if (eventQueue.offer(event)) return
        eventQueue.poll()
        droppedCount.incrementAndGet()
        eventQueue.offer(event)
    }

    private fun drainEvents(ownerSocket: LocalServerSocket) {
        while (serverRunning && serverSocket === ownerSocket) {
            try {
                // Waits up to 10 s; a timeout sends an SSE comment line, which keeps idle streams
                // alive and also detects dead subscribers through write errors.
                val event = eventQueue.poll(10L, TimeUnit.SECONDS)
                if (event == null) {
                    broadcast(": heartbeat\n\n")
                } else {
                    broadcast("event: socket\ndata: $event\n\n")
                }
            } catch (exception: InterruptedException) {
                // Restores the interrupt status that stopServer set, then exits the thread.
                Thread.currentThread().interrupt()
                return
            }
        }
    }

    private fun broadcast(value: String) {
        // CopyOnWriteArrayList iterates over a snapshot, so removing a failed client inside the
        // loop is allowed.
        clients.forEach { client ->
            try {
                client.send(value)
            } catch (_: IOException) {
                clients.remove(client)
                client.close()
                HFLog.d("SocketInspectorBridge", "client disconnected count=${clients.size}")
            }
        }
    }

    private fun persistEnabled(context: Context, value: Boolean) {
        // apply writes asynchronously, so the stored flag may lag the in-memory one briefly.
        context.applicationContext.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
            .edit()
            .putBoolean(KEY_ENABLED, value)
            .apply()
    }

    private fun closeQuietly(socket: LocalSocket?) {
        try {
            socket?.close()
        } catch (_: IOException) {
            // 客户端先断开或服务正在关闭都不影响主链路。
        }
    }

    /**
     * Carries the HTTP status and the machine-readable code that serveRequests turns into a JSON
     * error body.
     */
    private class RequestException(
        val statusCode: Int,
        val code: String,
        override val message: String
    ) : IOException(message)

    private data class HttpRequest(
        val method: String,
        val path: String,
        val body: String
    )

    private data class InspectorConnection(
        val socketUrlProvider: () -> String,
        val injector: (String) -> Boolean
    )

    private data class InjectResult(
        val statusCode: Int,
        val body: JSONObject
    )

    /**
     * Owns a subscriber's socket after /events. send is synchronized so that the ready event from
     * the accept thread and broadcasts from the writer thread never interleave bytes.
     */
    private class EventClient(private val socket: LocalSocket) {
        private val output = socket.outputStream

        @Synchronized
        fun send(value: String) {
            output.write(value.toByteArray(StandardCharsets.UTF_8))
            output.flush()
        }

        /**
         * No Content-Length is sent, so the response body stays open as an event stream until
         * either side closes it.
         */
        fun sendHandshake() {
            send(
                buildString {
                    append("HTTP/1.1 200 OK\r\n")
                    append("Content-Type: text/event-stream; charset=utf-8\r\n")
                    append("Cache-Control: no-cache\r\n")
                    append("Connection: keep-alive\r\n")
                    append("Access-Control-Allow-Origin: *\r\n")
                    append("Access-Control-Allow-Private-Network: true\r\n\r\n")
                }
            )
        }

        /**
         * Sent once per subscriber right after it joins, so it can tell that the stream is live
         * before any socket traffic arrives.
         */
        fun sendReadyEvent() {
            val ready = JSONObject().apply {
                put("connected", true)
                put("timestamp", System.currentTimeMillis())
            }.toString()
            send("event: ready\ndata: $ready\n\n")
        }

        fun close() {
            closeQuietly(socket)
        }
    }
}
