// Stand-in for the company's learning portal, the app's one server: a small HTTPS server on loopback.
// It keeps its state in memory, seeded from the parts' data files (data/), and computes every reply
// from that state and the request. The tests and the README's start command run it; the portal
// address typed at login ("localhost:<port>") points the app at it.
package portal

import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.nio.file.Files
import java.security.KeyStore
import java.util.concurrent.Executors
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext

class PortalServer private constructor(private val server: HttpsServer, val portal: Portal) {

    val port: Int get() = server.address.port

    /** The portal address a user types at login. */
    val domain: String get() = "localhost:$port"

    /** The account URL the app builds from [domain]. */
    val url: String get() = "https://$domain"

    fun stop() {
        server.stop(0)
        portal.realtime.stop()
    }

    companion object {
        private const val PASSWORD = "portal"

        /** Starts on [port] (0: any free one) and makes this JVM trust the certificate made for it. */
        @JvmStatic
        @JvmOverloads
        fun start(port: Int = 0): PortalServer {
            val server = HttpsServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
            val ssl = sslContext()
            server.httpsConfigurator = HttpsConfigurator(ssl)
            server.executor = Executors.newCachedThreadPool { Thread(it, "portal").apply { isDaemon = true } }
            val portal = Portal.seeded()
            portal.realtime = RealtimeServer(ssl, portal)
            server.createContext("/", portal::handle)
            server.start()
            return PortalServer(server, portal)
        }

        @JvmStatic
        fun main(args: Array<String>) {
            val server = start(args.firstOrNull()?.toInt() ?: 8443)
            println("Portal running: type ${server.domain} as the portal address")
        }

        /**
         * A self-signed certificate for localhost, made by the JDK's keytool, which also becomes the
         * trust store of this JVM (the app's OkHttp reads it). It is made once a JVM (its folder kept
         * in a system property, which every sandbox's class loader sees), so that a client built for
         * one portal of a run trusts every other.
         */
        private fun sslContext(): SSLContext = synchronized(System.getProperties()) {
            val dir = System.getProperty("portal.tls")?.let(::File)
                ?: Files.createTempDirectory("portal-tls").toFile().also { makeCertificate(it) }
            val keys = KeyStore.getInstance("PKCS12")
            File(dir, "key.p12").inputStream().use { keys.load(it, PASSWORD.toCharArray()) }
            val keyManagers = KeyManagerFactory.getInstance("SunX509", "SunJSSE")
            keyManagers.init(keys, PASSWORD.toCharArray())
            SSLContext.getInstance("TLS").apply { init(keyManagers.keyManagers, null, null) }
        }

        private fun makeCertificate(dir: File) {
            val keyFile = File(dir, "key.p12")
            val trustFile = File(dir, "trust.p12")
            val keytool = File(System.getProperty("java.home"), "bin/keytool").path
            val exit = ProcessBuilder(
                keytool, "-genkeypair", "-alias", "portal", "-keyalg", "EC", "-groupname", "secp256r1",
                "-dname", "CN=localhost", "-ext", "SAN=dns:localhost,ip:127.0.0.1", "-validity", "30",
                "-storetype", "PKCS12", "-keystore", keyFile.path, "-storepass", PASSWORD,
            ).redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start().waitFor()
            check(exit == 0) { "keytool failed ($exit)" }
            val keys = KeyStore.getInstance("PKCS12")
            keyFile.inputStream().use { keys.load(it, PASSWORD.toCharArray()) }
            val trust = KeyStore.getInstance("PKCS12")
            trust.load(null, null)
            trust.setCertificateEntry("portal", keys.getCertificate("portal"))
            trustFile.outputStream().use { trust.store(it, PASSWORD.toCharArray()) }
            System.setProperty("javax.net.ssl.trustStore", trustFile.path)
            System.setProperty("javax.net.ssl.trustStorePassword", PASSWORD)
            System.setProperty("javax.net.ssl.trustStoreType", "PKCS12")
            System.setProperty("portal.tls", dir.path)
        }
    }
}
