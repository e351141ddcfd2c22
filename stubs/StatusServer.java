/*
 * Stand-in for a monitored web server's status page: a small HTTP server on 127.0.0.1 that answers
 * every GET with this machine's own figures as a JSON object, read from /proc and the file system
 * when asked. Run: java stubs/StatusServer.java 8080
 */

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class StatusServer {

	public static void main(String[] args) throws Exception {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", exchange -> {
			byte[] body = status().getBytes(StandardCharsets.UTF_8);
			exchange.getResponseHeaders().set("Content-Type", "application/json");
			exchange.sendResponseHeaders(200, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
		System.out.println("Status page at http://127.0.0.1:" + port + "/");
	}

	static String status() throws IOException {
		long total = meminfo("MemTotal"), free = meminfo("MemAvailable");
		String[] uptime = read("/proc/uptime").trim().split("\\s+");
		StringBuilder json = new StringBuilder("{");
		pair(json, "CPU Load", String.format("%.1f%%", cpuLoad()));
		pair(json, "Ram Usage", String.format("%.1f%%", 100.0 * (total - free) / total));
		pair(json, "Ram Use / Free", (total - free) / 1024 + " MB / " + free / 1024 + " MB");
		pair(json, "UpTime (Up / Idle)", duration(uptime[0]) + " / " + duration(uptime[1]));
		pair(json, "Network Send / Receive", network());
		pair(json, "CPU", processor());
		json.append("\"Hard Disks\":[");
		String separator = "";
		for (String mount : mounts()) {
			File f = new File(mount);
			long size = f.getTotalSpace();
			json.append(separator).append('{');
			pair(json, "mount", mount);
			json.append("\"used_perc\":\"").append(size == 0 ? 0 : 100 * (size - f.getFreeSpace()) / size).append("\"}");
			separator = ",";
		}
		return json.append("]}").toString();
	}

	/** Share of non-idle CPU time over a quarter of a second, from /proc/stat. */
	static double cpuLoad() throws IOException {
		long[] a = cpuTimes();
		try {
			Thread.sleep(250);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
		long[] b = cpuTimes();
		long all = b[0] - a[0], idle = b[1] - a[1];
		return all == 0 ? 0 : 100.0 * (all - idle) / all;
	}

	static long[] cpuTimes() throws IOException {
		String[] f = read("/proc/stat").split("\n")[0].trim().split("\\s+");
		long all = 0;
		for (int i = 1; i < f.length; i++) {
			all += Long.parseLong(f[i]);
		}
		return new long[] { all, Long.parseLong(f[4]) + Long.parseLong(f[5]) };
	}

	static long meminfo(String key) throws IOException {
		for (String line : Files.readAllLines(Paths.get("/proc/meminfo"))) {
			if (line.startsWith(key + ":")) {
				return Long.parseLong(line.replaceAll("\\D", ""));
			}
		}
		return 0;
	}

	/** Bytes sent and received by every interface but loopback, from /proc/net/dev. */
	static String network() throws IOException {
		long sent = 0, received = 0;
		for (String line : Files.readAllLines(Paths.get("/proc/net/dev"))) {
			String[] parts = line.trim().split("[:\\s]+");
			if (line.contains(":") && !parts[0].equals("lo")) {
				received += Long.parseLong(parts[1]);
				sent += Long.parseLong(parts[9]);
			}
		}
		return sent / 1024 + " KB / " + received / 1024 + " KB";
	}

	static String processor() throws IOException {
		String model = System.getProperty("os.arch");
		for (String line : Files.readAllLines(Paths.get("/proc/cpuinfo"))) {
			if (line.startsWith("model name")) {
				model = line.substring(line.indexOf(':') + 1).trim();
				break;
			}
		}
		return model + " x " + Runtime.getRuntime().availableProcessors();
	}

	/** Mount points of block devices, from /proc/mounts. */
	static List<String> mounts() throws IOException {
		Set<String> mounts = new LinkedHashSet<String>();
		for (String line : Files.readAllLines(Paths.get("/proc/mounts"))) {
			String[] parts = line.split(" ");
			if (parts[0].startsWith("/dev/")) {
				mounts.add(parts[1]);
			}
		}
		return new ArrayList<String>(mounts);
	}

	static String duration(String seconds) {
		long s = (long) Double.parseDouble(seconds);
		return String.format("%dd %02d:%02d", s / 86400, s / 3600 % 24, s / 60 % 60);
	}

	static String read(String path) throws IOException {
		return new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8);
	}

	static void pair(StringBuilder json, String key, String value) {
		json.append('"').append(key).append("\":\"").append(value.replace("\\", "\\\\").replace("\"", "\\\"")).append("\",");
	}
}
