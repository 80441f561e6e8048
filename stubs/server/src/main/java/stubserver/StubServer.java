// Stand-in for the app's server: starts the HTTPS API, sign-in and the presentation socket on one port of this machine.
package stubserver;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOChannelInitializer;
import com.corundumstudio.socketio.SocketIOServer;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;

import io.netty.buffer.ByteBufUtil;
import io.netty.buffer.Unpooled;
import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelPipeline;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.handler.codec.http.DefaultFullHttpResponse;
import io.netty.handler.codec.http.FullHttpRequest;
import io.netty.handler.codec.http.FullHttpResponse;
import io.netty.handler.codec.http.HttpHeaderNames;
import io.netty.handler.codec.http.HttpMethod;
import io.netty.handler.codec.http.HttpResponseStatus;
import io.netty.handler.codec.http.HttpUtil;
import io.netty.handler.codec.http.HttpVersion;
import io.netty.handler.codec.http.QueryStringDecoder;
import io.netty.handler.codec.http.multipart.Attribute;
import io.netty.handler.codec.http.multipart.DefaultHttpDataFactory;
import io.netty.handler.codec.http.multipart.FileUpload;
import io.netty.handler.codec.http.multipart.HttpPostRequestDecoder;
import io.netty.handler.codec.http.multipart.InterfaceHttpData;

import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.file.FileAlreadyExistsException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.Map;

/**
 * The app's server, standing in: REST API under /api/, sign-in under /iam/oidc/op/, file downloads
 * under /files/ and socket.io under /socket.io/, all over HTTPS on 127.0.0.1. Start it with
 * {@link #start(int)}.
 * <p>
 * Its certificate is self-signed (for 127.0.0.1 and localhost) and kept in the PKCS12 key store
 * {@link #keyStore()}, made with the JDK's keytool on the first start and used again afterwards. A
 * JVM that talks to the server trusts it with {@code -Djavax.net.ssl.trustStore=<that file>
 * -Djavax.net.ssl.trustStorePassword=stub-server}.
 */
public final class StubServer {
    /** Password of the key store; it guards nothing but a certificate for this machine. */
    public static final String KEY_STORE_PASSWORD = "stub-server";
    private final SocketIOServer server;
    private final Store store;
    private final String baseUrl;
    private final io.netty.channel.Channel channel;

    private StubServer(int port) throws Exception {
        try (InputStream seed = StubServer.class.getResourceAsStream("/seed.json")) {
            store = Store.seed(seed);
        }
        Http.Router router = new Http.Router();
        AuthHandler auth = new AuthHandler(store, router);
        new AccountHandler(store, router);
        new MeetingHandler(store, router);
        new MinutesHandler(store, router);
        new CommentHandler(store, router);
        new DocumentHandler(store, router);
        new SmartSyncHandler(store, router);

        Configuration config = new Configuration();
        config.setHostname("127.0.0.1");
        config.setPort(port);
        // netty-socketio closes a connection that sends no request within 5 s; a test JVM's pause (a new Robolectric
        // sandbox's first TLS request during a full GC on a 2-core machine) can outlast that, so the stand-in waits a
        // minute; netty's TLS handshake keeps its own 10 s limit.
        config.setFirstDataTimeout(60_000);
        config.setAllowCustomRequests(true);
        config.setMaxHttpContentLength(32 * 1024 * 1024);
        config.setKeyStoreFormat("PKCS12");
        config.setKeyStorePassword(KEY_STORE_PASSWORD);
        config.setKeyStore(new java.io.ByteArrayInputStream(Files.readAllBytes(keyStore())));
        server = new SocketIOServer(config);
        server.setPipelineFactory(new SocketIOChannelInitializer() {
            @Override
            protected void addSocketioHandlers(ChannelPipeline pipeline) {
                super.addSocketioHandlers(pipeline);
                pipeline.addBefore(WRONG_URL_HANDLER, "stubHttp", new HttpHandler(router, auth));
            }
        });
        new PresentationRelay(server, store, auth);
        ChannelFuture bound = (ChannelFuture) server.startAsync().awaitUninterruptibly();
        if (!bound.isSuccess()) {
            server.stop();
            throw new java.io.IOException("Cannot listen on 127.0.0.1:" + port, bound.cause());
        }
        channel = bound.channel();
        int actualPort = ((InetSocketAddress) channel.localAddress()).getPort();
        baseUrl = "https://127.0.0.1:" + actualPort + "/";
    }

    /** Starts the server on the port (0: any free port) of 127.0.0.1, seeded afresh from seed.json. */
    public static StubServer start(int port) throws Exception {
        return new StubServer(port);
    }

    /**
     * The key store with the server's key and self-signed certificate: the file that the system
     * property stubserver.keyStore names, else target/stub-server.p12; made by keytool if missing.
     */
    public static Path keyStore() throws Exception {
        Path path = Paths.get(System.getProperty("stubserver.keyStore", "target/stub-server.p12")).toAbsolutePath();
        if (Files.exists(path)) return path;
        Files.createDirectories(path.getParent());
        Path made = Files.createTempFile(path.getParent(), "stub-server", ".p12");
        Files.delete(made);
        // The app's hostname check (Apache's StrictHostnameVerifier) reads the common name and DNS names only, not
        // IP addresses: the common name is this machine's address, as the base URL names it.
        Process keytool = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "keytool").toString(),
                "-genkeypair", "-alias", "stub-server", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                "-dname", "CN=127.0.0.1", "-ext", "san=ip:127.0.0.1,dns:localhost", "-storetype", "PKCS12",
                "-keystore", made.toString(), "-storepass", KEY_STORE_PASSWORD, "-keypass", KEY_STORE_PASSWORD)
                .redirectErrorStream(true).start();
        String output = new String(keytool.getInputStream().readAllBytes());
        if (keytool.waitFor() != 0) throw new java.io.IOException("keytool failed: " + output);
        try {
            Files.move(made, path);
        } catch (FileAlreadyExistsException e) {
            Files.delete(made); // made meanwhile by another start: keep that one, which may be trusted already
        }
        return path;
    }

    /** The base URL, ending in "/": the API, sign-in, files and the socket all hang below it. */
    public String baseUrl() {
        return baseUrl;
    }

    /** A copy of the rows of one table of the store, e.g. "comments", to see what the app wrote. */
    public List<Map<String, Object>> rows(String table) throws java.io.IOException {
        synchronized (store) {
            return Store.JSON.readValue(Store.JSON.writeValueAsBytes(store.all(table)),
                    new TypeReference<List<Map<String, Object>>>() { });
        }
    }

    /** Frees the port at once; netty's threads wind down in the background. */
    public void stop() {
        channel.close().syncUninterruptibly();
        Thread t = new Thread(server::stop, "stub-server-stop");
        t.setDaemon(true);
        t.start();
    }

    public static void main(String[] args) throws Exception {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(s.baseUrl());
        System.out.println("certificate: -Djavax.net.ssl.trustStore=" + keyStore()
                + " -Djavax.net.ssl.trustStorePassword=" + KEY_STORE_PASSWORD);
        Thread.currentThread().join();
    }

    /** Turns netty's requests that socket.io leaves over into {@link Http.Req}s and routes them. */
    private final class HttpHandler extends SimpleChannelInboundHandler<FullHttpRequest> {
        private final Http.Router router;
        private final AuthHandler auth;

        HttpHandler(Http.Router router, AuthHandler auth) {
            this.router = router;
            this.auth = auth;
        }

        @Override
        protected void channelRead0(ChannelHandlerContext ctx, FullHttpRequest msg) {
            Http.Res res;
            try {
                res = dispatch(read(msg));
            } catch (Exception e) {
                res = Http.error(400, "error-processing-request", String.valueOf(e.getMessage()));
            }
            FullHttpResponse out = new DefaultFullHttpResponse(HttpVersion.HTTP_1_1,
                    HttpResponseStatus.valueOf(res.status), Unpooled.wrappedBuffer(res.body));
            if (res.type != null) out.headers().set(HttpHeaderNames.CONTENT_TYPE, res.type);
            res.headers.forEach((k, v) -> out.headers().set(k, v));
            HttpUtil.setContentLength(out, res.body.length);
            boolean keepAlive = HttpUtil.isKeepAlive(msg);
            HttpUtil.setKeepAlive(out, keepAlive);
            ChannelFuture f = ctx.writeAndFlush(out);
            if (!keepAlive) f.addListener(ChannelFutureListener.CLOSE);
        }

        private Http.Req read(FullHttpRequest msg) {
            Http.Req req = new Http.Req();
            QueryStringDecoder qd = new QueryStringDecoder(msg.uri());
            req.method = msg.method().name();
            req.path = qd.rawPath();
            req.query = qd.parameters();
            msg.headers().forEach(h -> req.headers.put(h.getKey().toLowerCase(), h.getValue()));
            req.base = "https://" + req.headers.getOrDefault("host", "127.0.0.1") + "/";
            req.body = ByteBufUtil.getBytes(msg.content());
            String type = req.headers.getOrDefault("content-type", "");
            if (msg.method().equals(HttpMethod.POST)
                    && (type.startsWith("multipart/form-data") || type.startsWith("application/x-www-form-urlencoded"))) {
                HttpPostRequestDecoder decoder = new HttpPostRequestDecoder(new DefaultHttpDataFactory(false), msg);
                try {
                    for (InterfaceHttpData data : decoder.getBodyHttpDatas()) {
                        if (data instanceof FileUpload) {
                            FileUpload file = (FileUpload) data;
                            req.files.put(file.getName(), file.get());
                            req.fileNames.put(file.getName(), file.getFilename());
                        } else if (data instanceof Attribute) {
                            req.form.put(data.getName(), ((Attribute) data).getValue());
                        }
                    }
                } catch (java.io.IOException e) {
                    throw new IllegalArgumentException(e);
                } finally {
                    decoder.destroy();
                }
            }
            return req;
        }

        private Http.Res dispatch(Http.Req req) throws Exception {
            Object[] route = router.find(req);
            if (route == null) return Http.notFound();
            if (route[0] == null) return Http.error(405, "method-not-allowed", "Method not allowed.");
            synchronized (store) {
                if ((Boolean) route[2]) {
                    String header = req.header("Authorization");
                    if (header == null || !header.startsWith("Bearer ")) {
                        return Http.error(401, "authentication:token-missing", "Authentication credentials were not provided.");
                    }
                    req.token = header.substring(7).trim();
                    req.user = auth.userFor(req.token);
                    if (req.user == null) {
                        return Http.error(401, "authentication:token-expired", "The access token is unknown or expired.");
                    }
                }
                try {
                    return ((Http.Handler) route[3]).handle(req);
                } catch (JsonProcessingException | IllegalArgumentException | ClassCastException | NullPointerException e) {
                    return Http.invalid("non_field_errors", String.valueOf(e.getMessage()));
                }
            }
        }
    }
}
