// Stand-in for the DL server that the app's DlApiService calls (base_api_url): an HTTP server on
// this machine's loopback, started in-process by DlServer.start(port), port 0 taking a free one.
// Every answer is worked out from the image it is sent. The marks in a frame are the connected
// regions that differ from its background (the colour of its border): coco_object_detection boxes
// each one, labelled by its shape; sign_board_ocr and car_object_detection_ocr join the marks that
// stand in a row into a text line and read each mark by its shape ('I' tall, '-' wide, 'O' hollow,
// '#' solid); the filters return the frame transformed (cartoon: fewer colours and black edges,
// sketch: dark edges on white, pose: a stick figure over each mark, mask_filter: the lower part of
// each mark in the colour of the mask named in the post); virtual_face draws a new random face.
package dlserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import javax.imageio.ImageIO;

public final class DlServer {
    private static final Gson GSON = new Gson();
    private final HttpServer server;

    private DlServer(HttpServer server) {
        this.server = server;
    }

    /** Starts serving on the loopback address; port 0 takes a free port. */
    public static DlServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        DlServer dl = new DlServer(server);
        server.createContext("/", dl::handle);
        server.start();
        return dl;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The address to store as the app's base_api_url. */
    public String url() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        int status = 200;
        Object answer;
        try {
            answer = answer(path.substring(path.lastIndexOf('/') + 1), exchange);
            if (answer == null) {
                status = 404;
                answer = "no such DL type: " + path;
            }
        } catch (RuntimeException | IOException e) {
            status = 400;
            answer = String.valueOf(e);
        }
        byte[] body = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private Object answer(String type, HttpExchange exchange) throws IOException {
        if (type.equals("virtual_face")) {
            return image(face(new Random()));
        }
        JsonObject post = JsonParser.parseReader(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)).getAsJsonObject();
        byte[] jpeg = Base64.getDecoder().decode(post.get("image").getAsString());
        Frame frame = new Frame(ImageIO.read(new ByteArrayInputStream(jpeg)));
        switch (type) {
            case "coco_object_detection":
                return objects(frame);
            case "sign_board_ocr":
                return textLines(frame);
            case "car_object_detection_ocr":
                return plates(frame);
            case "mask_filter":
                return Collections.singletonList(image(mask(frame, post.get("mask_type").getAsString())));
            case "cartoon_filter":
                return Collections.singletonList(image(cartoon(frame)));
            case "sketch_filter":
                return Collections.singletonList(image(sketch(frame)));
            case "pose_filter":
                return Collections.singletonList(image(pose(frame)));
            default:
                return null;
        }
    }

    /** A frame's pixels, and the marks on it: connected regions that differ from the border's colour. */
    private static final class Frame {
        final int width;
        final int height;
        final int[] rgb;
        final List<Mark> marks = new ArrayList<>();

        Frame(BufferedImage image) {
            width = image.getWidth();
            height = image.getHeight();
            rgb = image.getRGB(0, 0, width, height, null, 0, width);
            long[] sum = new long[3];
            int border = 0;
            for (int i = 0; i < rgb.length; i++) {
                int x = i % width, y = i / width;
                if (x == 0 || y == 0 || x == width - 1 || y == height - 1) {
                    sum[0] += rgb[i] >> 16 & 255;
                    sum[1] += rgb[i] >> 8 & 255;
                    sum[2] += rgb[i] & 255;
                    border++;
                }
            }
            boolean[] ink = new boolean[rgb.length];
            for (int i = 0; i < rgb.length; i++) {
                ink[i] = Math.abs((rgb[i] >> 16 & 255) - sum[0] / border) > 64 || Math.abs((rgb[i] >> 8 & 255) - sum[1] / border) > 64
                        || Math.abs((rgb[i] & 255) - sum[2] / border) > 64;
            }
            boolean[] seen = new boolean[rgb.length];
            ArrayDeque<Integer> queue = new ArrayDeque<>();
            for (int start = 0; start < rgb.length; start++) {
                if (!ink[start] || seen[start]) {
                    continue;
                }
                Mark mark = new Mark();
                seen[start] = true;
                queue.add(start);
                while (!queue.isEmpty()) {
                    int i = queue.poll();
                    mark.add(i % width, i / width);
                    int x = i % width;
                    for (int next : new int[]{x > 0 ? i - 1 : -1, x < width - 1 ? i + 1 : -1, i - width, i + width}) {
                        if (next >= 0 && next < rgb.length && ink[next] && !seen[next]) {
                            seen[next] = true;
                            queue.add(next);
                        }
                    }
                }
                if (mark.pixels.size() >= 12) {
                    marks.add(mark);
                }
            }
            marks.sort(Comparator.comparingInt(m -> m.x0));
        }

        int luminance(int x, int y) {
            int c = rgb[y * width + x];
            return ((c >> 16 & 255) * 299 + (c >> 8 & 255) * 587 + (c & 255) * 114) / 1000;
        }

        /** How sharply the brightness changes at a pixel, towards its right and lower neighbours. */
        int edge(int x, int y) {
            int l = luminance(x, y);
            return Math.abs(l - luminance(Math.min(x + 1, width - 1), y)) + Math.abs(l - luminance(x, Math.min(y + 1, height - 1)));
        }
    }

    private static final class Mark {
        int x0 = Integer.MAX_VALUE, y0 = Integer.MAX_VALUE, x1 = -1, y1 = -1;
        final List<int[]> pixels = new ArrayList<>();

        void add(int x, int y) {
            pixels.add(new int[]{x, y});
            x0 = Math.min(x0, x);
            y0 = Math.min(y0, y);
            x1 = Math.max(x1, x);
            y1 = Math.max(y1, y);
        }

        int w() {
            return x1 - x0 + 1;
        }

        int h() {
            return y1 - y0 + 1;
        }

        double fill() {
            return pixels.size() / (double) (w() * h());
        }

        /** Reads the mark as one character by its shape. */
        String glyph() {
            return h() >= 2 * w() ? "I" : w() >= 2 * h() ? "-" : fill() < 0.75 ? "O" : "#";
        }
    }

    private static List<List<Integer>> box(int x0, int y0, int x1, int y1) {
        return List.of(List.of(x0, y0), List.of(x1, y0), List.of(x1, y1), List.of(x0, y1));
    }

    private static Map<String, Object> detection(int cls, double conf, List<List<Integer>> coor, String label) {
        Map<String, Object> result = new HashMap<>();
        result.put("cls", cls);
        result.put("conf", conf);
        result.put("coor", coor);
        result.put("label", label);
        return result;
    }

    private static List<Map<String, Object>> objects(Frame frame) {
        List<Map<String, Object>> results = new ArrayList<>();
        for (Mark m : frame.marks) {
            boolean tall = m.h() > 1.5 * m.w(), wide = m.w() > 1.5 * m.h();
            results.add(detection(tall ? 0 : wide ? 2 : 1, m.fill(), box(m.x0, m.y0, m.x1, m.y1), tall ? "person" : wide ? "car" : "object"));
        }
        return results;
    }

    /** Marks that overlap in height and stand less than a line's height apart make one line. */
    private static List<List<Mark>> lines(Frame frame) {
        List<List<Mark>> lines = new ArrayList<>();
        next:
        for (Mark m : frame.marks) {
            for (List<Mark> line : lines) {
                Mark last = line.get(line.size() - 1);
                int top = line.stream().mapToInt(c -> c.y0).min().getAsInt(), bottom = line.stream().mapToInt(c -> c.y1).max().getAsInt();
                if (m.y0 <= bottom && m.y1 >= top && m.x0 - last.x1 <= bottom - top + 1) {
                    line.add(m);
                    continue next;
                }
            }
            lines.add(new ArrayList<>(List.of(m)));
        }
        return lines;
    }

    private static int[] bounds(List<Mark> line) {
        return new int[]{line.get(0).x0, line.stream().mapToInt(c -> c.y0).min().getAsInt(), line.get(line.size() - 1).x1,
                line.stream().mapToInt(c -> c.y1).max().getAsInt()};
    }

    private static String read(List<Mark> line) {
        StringBuilder text = new StringBuilder();
        line.forEach(c -> text.append(c.glyph()));
        return text.toString();
    }

    private static List<Map<String, Object>> textLines(Frame frame) {
        List<Map<String, Object>> results = new ArrayList<>();
        for (List<Mark> line : lines(frame)) {
            List<Map<String, Object>> characters = new ArrayList<>();
            int covered = 0;
            for (Mark c : line) {
                characters.add(Map.of("character", c.glyph(), "coor", box(c.x0, c.y0, c.x1, c.y1)));
                covered += c.w();
            }
            int[] b = bounds(line);
            // ratio: the share of the line's width its characters cover
            results.add(Map.of("characters", characters, "content", read(line), "coor", box(b[0], b[1], b[2], b[3]),
                    "ratio", covered / (double) (b[2] - b[0] + 1)));
        }
        return results;
    }

    private static List<Map<String, Object>> plates(Frame frame) {
        List<Map<String, Object>> results = new ArrayList<>();
        for (List<Mark> line : lines(frame)) {
            int[] b = bounds(line);
            results.add(detection(2, line.size() / (line.size() + 1.0), box(b[0], b[1], b[2], b[3]), read(line)));
        }
        return results;
    }

    private static int rgb(int r, int g, int b) {
        return Math.max(0, Math.min(255, r)) << 16 | Math.max(0, Math.min(255, g)) << 8 | Math.max(0, Math.min(255, b));
    }

    private static BufferedImage picture(int width, int height, int[] rgb) {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        image.setRGB(0, 0, width, height, rgb, 0, width);
        return image;
    }

    private static BufferedImage cartoon(Frame f) {
        int[] out = new int[f.rgb.length];
        for (int i = 0; i < out.length; i++) {
            int c = f.rgb[i];
            out[i] = f.edge(i % f.width, i / f.width) > 48 ? 0
                    : rgb((c >> 16 & 255) / 64 * 64 + 32, (c >> 8 & 255) / 64 * 64 + 32, (c & 255) / 64 * 64 + 32);
        }
        return picture(f.width, f.height, out);
    }

    private static BufferedImage sketch(Frame f) {
        int[] out = new int[f.rgb.length];
        for (int i = 0; i < out.length; i++) {
            int grey = 255 - 3 * f.edge(i % f.width, i / f.width);
            out[i] = rgb(grey, grey, grey);
        }
        return picture(f.width, f.height, out);
    }

    private static void line(Frame f, int[] out, int xa, int ya, int xb, int yb, int colour) {
        int steps = Math.max(Math.abs(xb - xa), Math.abs(yb - ya)) + 1;
        for (int s = 0; s <= steps; s++) {
            int x = xa + (xb - xa) * s / steps, y = ya + (yb - ya) * s / steps;
            for (int dy = -1; dy <= 1; dy++) {
                for (int dx = -1; dx <= 1; dx++) {
                    if (x + dx >= 0 && x + dx < f.width && y + dy >= 0 && y + dy < f.height) {
                        out[(y + dy) * f.width + x + dx] = colour;
                    }
                }
            }
        }
    }

    /** A stick figure over each mark: from its centre to its top, its lowest-left and lowest-right points and its sides. */
    private static BufferedImage pose(Frame f) {
        int[] out = f.rgb.clone();
        for (Mark m : f.marks) {
            long sx = 0, sy = 0;
            int[] top = m.pixels.get(0), left = top, right = top, footL = top, footR = top;
            for (int[] p : m.pixels) {
                sx += p[0];
                sy += p[1];
                top = p[1] < top[1] ? p : top;
                left = p[0] < left[0] ? p : left;
                right = p[0] > right[0] ? p : right;
                footL = p[1] > footL[1] || p[1] == footL[1] && p[0] < footL[0] ? p : footL;
                footR = p[1] > footR[1] || p[1] == footR[1] && p[0] > footR[0] ? p : footR;
            }
            int cx = (int) (sx / m.pixels.size()), cy = (int) (sy / m.pixels.size());
            for (int[] end : new int[][]{top, left, right, footL, footR}) {
                line(f, out, cx, cy, end[0], end[1], rgb(40, 220, 60));
            }
        }
        return picture(f.width, f.height, out);
    }

    private static BufferedImage mask(Frame f, String maskType) {
        Map<String, Integer> colours = Map.of("surgical", rgb(150, 205, 225), "surgical_blue", rgb(70, 120, 215), "N95", rgb(245, 245, 240),
                "KN95", rgb(225, 220, 205), "cloth", rgb(60, 60, 95), "gas", rgb(75, 85, 70));
        int colour = colours.getOrDefault(maskType, maskType.hashCode() & 0xffffff);
        int[] out = f.rgb.clone();
        for (Mark m : f.marks) {
            for (int[] p : m.pixels) {
                if (p[1] >= m.y0 + m.h() * 11 / 20) {
                    out[p[1] * f.width + p[0]] = colour;
                }
            }
        }
        return picture(f.width, f.height, out);
    }

    /** A face with a random size, skin, eyes and mouth on a random background. */
    private static BufferedImage face(Random random) {
        int size = 256;
        int[] out = new int[size * size];
        int background = rgb(120 + random.nextInt(120), 120 + random.nextInt(120), 120 + random.nextInt(120));
        int skin = rgb(150 + random.nextInt(100), 110 + random.nextInt(80), 80 + random.nextInt(70));
        double rx = 70 + random.nextInt(30), ry = 90 + random.nextInt(25), eyeGap = 25 + random.nextInt(15), eyeY = 100 + random.nextInt(20);
        double mouthW = 20 + random.nextInt(30), mouthY = 175 + random.nextInt(20);
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                double dx = x - 128, dy = y - 128;
                boolean inFace = dx * dx / (rx * rx) + dy * dy / (ry * ry) <= 1;
                boolean eye = Math.hypot(Math.abs(dx) - eyeGap, y - eyeY) < 9;
                boolean mouth = Math.abs(dx) < mouthW && Math.abs(y - mouthY + dx * dx / (mouthW * 4)) < 3;
                out[y * size + x] = !inFace ? background : eye || mouth ? rgb(40, 25, 20) : skin;
            }
        }
        return picture(size, size, out);
    }

    private static Map<String, String> image(BufferedImage image) throws IOException {
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        ImageIO.write(image, "jpg", jpeg);
        return Map.of("image", Base64.getEncoder().encodeToString(jpeg.toByteArray()));
    }
}
