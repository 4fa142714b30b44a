// Stand-in for the portal's realtime server (a Centrifugo server): a websocket endpoint on loopback
// (wss, with the portal's certificate) that takes connections signed by the portal's connection
// tokens, subscriptions to channels (a private one, "$" first, with the portal's subscription
// token) and pushes what the portal publishes on a channel to its subscribers. It speaks the
// Centrifuge protocol in both forms the app's connectors use: the current one (protobuf, asked for
// with the "centrifuge-protobuf" subprotocol; the classes are the centrifuge-java client's) and the
// older JSON one (numeric methods, "result" replies and pushes), and the first version's JSON one
// (named methods with a "uid", "body" replies, pushes with the method "message"; a connection may
// join its own user's channels).
package portal

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.protobuf.ByteString
import io.github.centrifugal.centrifuge.internal.protocol.Protocol
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.IOException
import java.io.OutputStream
import java.net.InetAddress
import java.net.Socket
import java.security.MessageDigest
import java.util.Base64
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import javax.net.ssl.SSLContext
import kotlin.concurrent.thread

/**
 * Speaks only as much WebSocket as the app's clients need: the upgrade request gets a 101 reply
 * without any check of its method, its Upgrade header or its Sec-WebSocket-Version, where RFC 6455
 * has a server refuse a malformed handshake.
 */
class RealtimeServer(ssl: SSLContext, private val portal: Portal) {
    private val server = ssl.serverSocketFactory.createServerSocket(0, 50, InetAddress.getLoopbackAddress())
    private val clients = CopyOnWriteArrayList<Client>()

    /** Connection tokens handed out: token → user id. */
    val connectionTokens = mutableMapOf<String, Long>()

    /** Subscription tokens handed out: channel → token (one a channel, given again on each request). */
    val subscriptionTokens = mutableMapOf<String, String>()

    val url: String get() = "wss://localhost:${server.localPort}/connection/websocket"

    init {
        thread(isDaemon = true, name = "realtime") {
            while (!server.isClosed) {
                val socket = runCatching { server.accept() }.getOrNull() ?: break
                thread(isDaemon = true, name = "realtime-client") { Client(socket).run() }
            }
        }
    }

    /**
     * Sends [data] to every connection subscribed to [channel]; one that cannot take it (closing) is left to its own
     * reading loop, which removes it.
     */
    fun publish(channel: String, data: JsonObject) = clients.filter { channel in it.channels }.forEach {
        try { it.publish(channel, data) } catch (e: IOException) { Unit }
    }

    /** The channels some connection of the user is subscribed to. */
    fun subscribed(userId: Long): Set<String> = clients.filter { it.userId == userId }.flatMap { it.channels }.toSet()

    fun stop() = server.close()

    private inner class Client(private val socket: Socket) {
        private val input = DataInputStream(socket.getInputStream())
        private val output: OutputStream = socket.getOutputStream()
        private var protobuf = false
        var userId: Long? = null
        val channels = CopyOnWriteArrayList<String>()

        fun run() = try {
            handshake()
            clients += this
            while (true) {
                val (opcode, payload) = readFrame() ?: break
                // The FIN bit is never read, and continuation frames (opcode 0) match no branch
                // here, so they are dropped: a fragmented message is not put back together as RFC
                // 6455 requires.
                when (opcode) {
                    OP_TEXT -> String(payload).lines().filter { it.isNotBlank() }.forEach { onJson(JsonParser.parseString(it).asJsonObject) }
                    OP_BINARY -> ByteArrayInputStream(payload).let { stream ->
                        while (stream.available() > 0) onCommand(Protocol.Command.parseDelimitedFrom(stream))
                    }
                    OP_PING -> writeFrame(OP_PONG, payload)
                    OP_CLOSE -> { writeFrame(OP_CLOSE, payload); break }
                }
            }
        } catch (e: Exception) {
            Unit
        } finally {
            clients -= this
            socket.close()
        }

        private fun handshake() {
            val headers = generateSequence { readLine() }.takeWhile { it.isNotEmpty() }.drop(1)
                .associate { it.substringBefore(":").trim().lowercase() to it.substringAfter(":").trim() }
            protobuf = headers["sec-websocket-protocol"]?.contains(PROTOBUF) == true
            val accept = Base64.getEncoder().encodeToString(
                MessageDigest.getInstance("SHA-1").digest((headers["sec-websocket-key"] + WS_GUID).toByteArray())
            )
            val reply = "HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\n" +
                "Sec-WebSocket-Accept: $accept\r\n" + (if (protobuf) "Sec-WebSocket-Protocol: $PROTOBUF\r\n" else "") + "\r\n"
            output.write(reply.toByteArray())
            output.flush()
        }

        private fun readLine(): String {
            val line = ByteArrayOutputStream()
            while (true) {
                val b = input.read()
                if (b < 0 || b == '\n'.code) return line.toString().trimEnd('\r')
                line.write(b)
            }
        }

        private fun readFrame(): Pair<Int, ByteArray>? {
            val first = input.read().takeIf { it >= 0 } ?: return null
            val second = input.read()
            var length = (second and 0x7f).toLong()
            if (length == 126L) length = input.readUnsignedShort().toLong() else if (length == 127L) length = input.readLong()
            // An unmasked frame from the client is accepted and read as it is, whereas RFC 6455
            // has the server close the connection when it gets one.
            val mask = if (second and 0x80 != 0) ByteArray(4).also { input.readFully(it) } else null
            val payload = ByteArray(length.toInt()).also { input.readFully(it) }
            mask?.let { payload.indices.forEach { i -> payload[i] = (payload[i].toInt() xor mask[i % 4].toInt()).toByte() } }
            return (first and 0x0f) to payload
        }

        @Synchronized
        private fun writeFrame(opcode: Int, payload: ByteArray) {
            val frame = ByteArrayOutputStream()
            frame.write(0x80 or opcode)
            when {
                payload.size < 126 -> frame.write(payload.size)
                payload.size < 65536 -> { frame.write(126); frame.write(payload.size shr 8); frame.write(payload.size and 0xff) }
                else -> { frame.write(127); (7 downTo 0).forEach { frame.write(((payload.size.toLong() shr (8 * it)) and 0xff).toInt()) } }
            }
            frame.write(payload)
            output.write(frame.toByteArray())
            output.flush()
        }

        /** The channel's subscription is allowed: a private one with its token, to its user only. */
        private fun mayJoin(channel: String, token: String): Boolean {
            val user = userId ?: return false
            if (!channel.startsWith("$")) return true
            return channel.endsWith("#${portal.user(user)?.getAsJsonObject("profile")?.get("userUid")?.asString}") &&
                synchronized(portal) { subscriptionTokens[channel] } == token
        }

        private fun connect(token: String): Boolean {
            userId = synchronized(portal) { connectionTokens[token] }
            return userId != null
        }

        // The current protocol (protobuf).
        private fun onCommand(command: Protocol.Command) {
            val reply = Protocol.Reply.newBuilder().setId(command.id)
            when {
                command.hasConnect() -> if (connect(command.connect.token)) {
                    reply.setConnect(Protocol.ConnectResult.newBuilder().setClient(UUID.randomUUID().toString()).setVersion(VERSION))
                } else {
                    reply.setError(Protocol.Error.newBuilder().setCode(UNAUTHORIZED).setMessage("unauthorized"))
                }
                command.hasSubscribe() -> if (mayJoin(command.subscribe.channel, command.subscribe.token)) {
                    channels += command.subscribe.channel
                    reply.setSubscribe(Protocol.SubscribeResult.getDefaultInstance())
                } else {
                    reply.setError(Protocol.Error.newBuilder().setCode(PERMISSION_DENIED).setMessage("permission denied"))
                }
                command.id == 0 -> return
                else -> reply.setError(Protocol.Error.newBuilder().setCode(NOT_AVAILABLE).setMessage("not available"))
            }
            send(reply.build())
        }

        private fun send(reply: Protocol.Reply) {
            val bytes = ByteArrayOutputStream()
            reply.writeDelimitedTo(bytes)
            writeFrame(OP_BINARY, bytes.toByteArray())
        }

        // The older protocol (JSON).
        private fun onJson(command: JsonObject) {
            if (command["method"]?.isJsonPrimitive == true && command["method"].asJsonPrimitive.isString) return onJsonV1(command)
            val id = command["id"]?.asInt ?: return
            val params = command.getAsJsonObject("params") ?: JsonObject()
            val reply = JsonObject().apply { addProperty("id", id) }
            val result = JsonObject()
            when (command["method"]?.asInt ?: METHOD_CONNECT) {
                METHOD_CONNECT -> if (connect(params["token"]?.asString.orEmpty())) {
                    result.addProperty("client", UUID.randomUUID().toString())
                    result.addProperty("version", VERSION)
                    reply.add("result", result)
                } else {
                    reply.add("error", error(UNAUTHORIZED, "unauthorized"))
                }
                METHOD_SUBSCRIBE -> {
                    val channel = params["channel"]?.asString.orEmpty()
                    if (mayJoin(channel, params["token"]?.asString.orEmpty())) {
                        channels += channel
                        reply.add("result", result)
                    } else {
                        reply.add("error", error(PERMISSION_DENIED, "permission denied"))
                    }
                }
                else -> reply.add("error", error(NOT_AVAILABLE, "not available"))
            }
            writeFrame(OP_TEXT, reply.toString().toByteArray())
        }

        // The first version's protocol (JSON with named methods).
        private var v1 = false

        private fun onJsonV1(command: JsonObject) {
            v1 = true
            val method = command["method"].asString
            val params = command.getAsJsonObject("params") ?: JsonObject()
            val reply = JsonObject().apply { add("uid", command["uid"]); addProperty("method", method) }
            when (method) {
                "connect" -> if (connect(params["token"]?.asString.orEmpty()) && ownUid() == params["user"]?.asString) {
                    reply.add("body", JsonObject().apply { addProperty("client", UUID.randomUUID().toString()); addProperty("version", VERSION) })
                } else {
                    reply.addProperty("error", "unauthorized")
                }
                "subscribe" -> {
                    val channel = params["channel"]?.asString.orEmpty()
                    if (userId != null && channel.endsWith("#${ownUid()}")) {
                        channels += channel
                        reply.add("body", JsonObject().apply { addProperty("channel", channel); addProperty("status", true) })
                    } else {
                        reply.addProperty("error", "permission denied")
                    }
                }
                else -> reply.addProperty("error", "not available")
            }
            writeFrame(OP_TEXT, reply.toString().toByteArray())
        }

        private fun ownUid() = userId?.let { portal.user(it)?.getAsJsonObject("profile")?.get("userUid")?.asString }

        private fun error(code: Int, message: String) = JsonObject().apply {
            addProperty("code", code)
            addProperty("message", message)
        }

        fun publish(channel: String, data: JsonObject) {
            if (v1) {
                val push = JsonObject().apply {
                    addProperty("method", "message")
                    add("body", JsonObject().apply { addProperty("channel", channel); add("data", data) })
                }
                writeFrame(OP_TEXT, push.toString().toByteArray())
            } else if (protobuf) {
                send(Protocol.Reply.newBuilder().setPush(
                    Protocol.Push.newBuilder().setChannel(channel)
                        .setPub(Protocol.Publication.newBuilder().setData(ByteString.copyFromUtf8(data.toString())))
                ).build())
            } else {
                val push = JsonObject().apply {
                    add("result", JsonObject().apply {
                        addProperty("channel", channel)
                        add("data", JsonObject().apply { add("data", data) })
                    })
                }
                writeFrame(OP_TEXT, push.toString().toByteArray())
            }
        }
    }

    private companion object {
        const val WS_GUID = "258EAFA5-E914-47DA-95CA-C5AB0DC85B11"
        const val PROTOBUF = "centrifuge-protobuf"
        /**
         * Connect replies report this fixed string as the server version, not the version of a
         * running Centrifugo server.
         */
        const val VERSION = "stand-in"
        const val OP_TEXT = 1
        const val OP_BINARY = 2
        const val OP_CLOSE = 8
        const val OP_PING = 9
        const val OP_PONG = 10
        const val METHOD_CONNECT = 0
        const val METHOD_SUBSCRIBE = 1
        const val UNAUTHORIZED = 101
        const val PERMISSION_DENIED = 103
        const val NOT_AVAILABLE = 108
    }
}
