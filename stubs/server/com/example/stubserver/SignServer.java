/*
 * Stand-in for the signature server and the template feeds' host, which can't be had here. It runs
 * on this machine only: serves the feeds ch.json and en.json of stubs/server, renders a posted
 * name (id) in the posted colour (id4) on the posted background (id3) into a PNG, and serves the
 * PNGs it made. Start it with: java stubs/server/com/example/stubserver/SignServer.java [port]
 */
package com.example.stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import javax.imageio.ImageIO;

public class SignServer {
    /** A font of this machine that draws Chinese (Debian's fonts-wqy-microhei). */
    static final String FONT = "WenQuanYi Micro Hei";

    private final HttpServer server;
    private final Path dataDir = Paths.get("stubs", "server");
    private final Path imgDir = Files.createTempDirectory("sign");

    /** Listens on localhost at port, 0 for a free one. */
    public SignServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/ch.json", exchange -> send(exchange, 200, "application/json; charset=utf-8", Files.readAllBytes(dataDir.resolve("ch.json"))));
        server.createContext("/en.json", exchange -> send(exchange, 200, "application/json; charset=utf-8", Files.readAllBytes(dataDir.resolve("en.json"))));
        server.createContext("/qm/1014", this::sign);
        server.createContext("/img/", exchange -> {
            Path file = imgDir.resolve(Paths.get(exchange.getRequestURI().getPath()).getFileName().toString());
            if (Files.isRegularFile(file)) {
                send(exchange, 200, "image/png", Files.readAllBytes(file));
            } else {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        });
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void sign(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
            String[] kv = pair.split("=", 2);
            form.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        String name = form.getOrDefault("id", "");
        Font font = new Font(FONT, Font.PLAIN, 2 * Integer.parseInt(form.getOrDefault("id1", "30")));
        if (name.isEmpty() || font.canDisplayUpTo(name) != -1) {
            send(exchange, 200, "application/json; charset=utf-8", "{\"error\":\"抱歉,请更换文字\"}".getBytes(StandardCharsets.UTF_8));
            return;
        }
        FontMetrics metrics = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB).createGraphics().getFontMetrics(font);
        int pad = font.getSize() / 2;
        BufferedImage image = new BufferedImage(metrics.stringWidth(name) + 2 * pad, metrics.getHeight() + 2 * pad, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.decode(form.getOrDefault("id3", "#FFFFFF")));
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        g.setFont(font);
        g.setColor(Color.decode(form.getOrDefault("id4", "#000000")));
        g.drawString(name, pad, pad + metrics.getAscent());
        g.dispose();
        String fileName = "sign_" + UUID.randomUUID().toString().replace("-", "") + ".png";
        ImageIO.write(image, "png", imgDir.resolve(fileName).toFile());
        String url = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/img/" + fileName;
        send(exchange, 200, "application/json; charset=utf-8", ("{\"zhenbi\":[{\"info\":[\"" + url + "\"]}]}").getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        SignServer server = new SignServer(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
        System.out.println("Stand-in signature server on http://localhost:" + server.port() + "/");
    }
}
