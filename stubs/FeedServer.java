/*
 * FeedServer: a stand-in for the weather feeds, the geocoder and the video host the app names
 * (dao/WeatherFacade.java, weather/VideoHolder.java), which can't be reached from here.
 *
 * The app's fixed addresses reach it only through the JVM's proxy settings, so it is a small
 * HTTP proxy-style server on 127.0.0.1: requests come with absolute URIs
 * (GET http://www.worldweatheronline.com/feed/premium-weather-v2.ashx?q=Paris,France&... HTTP/1.1),
 * and the https video host is reached by CONNECT, which it answers by speaking TLS itself on the
 * tunnel, with a self-signed certificate for www.widgets.example made by keytool at first start.
 *
 *   java stubs/FeedServer.java [port]        (default 18080; 0 picks a free port)
 *   FeedServer server = FeedServer.start(0); server.getPort(); server.getTrustStore(); server.stop();
 *
 * A JVM that should use it sets:
 *   -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=PORT -Dhttps.proxyHost=127.0.0.1 -Dhttps.proxyPort=PORT
 *   -Djavax.net.ssl.trustStore=DIR/truststore.p12 -Djavax.net.ssl.trustStorePassword=feedserver
 * DIR is the system property feedserver.dir, else target/feedserver under the working directory;
 * it also holds server.p12 (the key), server.pem (the certificate, e.g. for curl --cacert) and
 * videos/ (the files served).
 *
 * Answers (by path): /feed/premium-weather-v2.ashx (premium feed), /feed/weather.ashx (free feed),
 * /ig/api (Google feed), /maps/geo (geocoder: the nearest city of the table to q=lat,lng) and any
 * *.3gp (a small video file it writes). Replies are computed from the table of cities below:
 * the current condition from the base values, four days from today with astronomy and eight
 * hours (0, 300, ..., 2100) around the base temperature, Fahrenheit from Celsius. The city is the
 * q (or weather) parameter up to the first comma, case-insensitive; an unknown city gets the
 * feed's error reply.
 */

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.util.Base64;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class FeedServer {

	/** Password of the key store and the trust store. */
	public static final String PASSWORD = "feedserver";

	/** One city: its names, position and the base values the replies are computed from. */
	record City(String name, String region, String area, String countryCode, double lat, double lon,
			int tempC, int humidity, int windKmph, String windDir, int windDegree,
			int weatherCode, String symbol, String desc, String googleIcon) {
	}

	private static final City[] CITIES = {
		new City("Paris", "France", "Ile-de-France", "FR", 48.857, 2.351, 9, 76, 13, "WSW", 248, 116, "wsymbol_0002_sunny_intervals", "Partly Cloudy", "partly_cloudy"),
		new City("London", "United Kingdom", "England", "GB", 51.517, -0.106, 7, 82, 19, "SW", 225, 296, "wsymbol_0017_cloudy_with_light_rain", "Light rain", "rain"),
		new City("New York", "USA", "New York", "US", 40.714, -74.006, 3, 55, 24, "NW", 315, 113, "wsymbol_0001_sunny", "Sunny", "sunny"),
		new City("Rome", "Italy", "Lazio", "IT", 41.900, 12.483, 14, 65, 9, "N", 0, 119, "wsymbol_0003_white_cloud", "Cloudy", "cloudy"),
		new City("Tokyo", "Japan", "Tokyo", "JP", 35.690, 139.692, -1, 45, 11, "NNE", 23, 323, "wsymbol_0011_light_snow_showers", "Patchy light snow", "snow"),
	};

	/** Temperature shift of each forecast day from the base. */
	private static final int[] DAY_SHIFT = { 0, 2, -1, 1 };

	private final ServerSocket server;
	private final SSLContext tls;
	private final Path dir;

	private FeedServer(int port, Path dir) throws Exception {
		this.dir = dir;
		this.tls = sslContext();
		this.server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
		final Thread accept = new Thread(this::acceptLoop, "FeedServer");
		accept.setDaemon(true);
		accept.start();
	}

	/** Starts the server on 127.0.0.1:port (0 picks a free port). */
	public static FeedServer start(int port) throws Exception {
		final String folder = System.getProperty("feedserver.dir");
		return new FeedServer(port, Paths.get(folder != null ? folder : "target/feedserver").toAbsolutePath());
	}

	public int getPort() {
		return server.getLocalPort();
	}

	/** The trust store (PKCS12, password PASSWORD) holding the video host's certificate. */
	public String getTrustStore() {
		return dir.resolve("truststore.p12").toString();
	}

	public void stop() throws IOException {
		server.close();
	}

	public static void main(String[] args) throws Exception {
		final FeedServer feedServer = start(args.length > 0 ? Integer.parseInt(args[0]) : 18080);
		System.out.println("FeedServer on 127.0.0.1:" + feedServer.getPort() + ", trust store "
				+ feedServer.getTrustStore() + " (password " + PASSWORD + ")");
		Thread.currentThread().join();
	}

	/** Makes the key (keytool, once per folder) and the trust store, and the TLS context. */
	private SSLContext sslContext() throws Exception {
		Files.createDirectories(dir);
		final Path keyStoreFile = dir.resolve("server.p12");
		final KeyStore keyStore = KeyStore.getInstance("PKCS12");
		if (!Files.exists(keyStoreFile)) {
			final Process keytool = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "keytool").toString(),
					"-genkeypair", "-alias", "feed", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
					"-dname", "CN=www.widgets.example", "-ext", "SAN=dns:www.widgets.example",
					"-storetype", "PKCS12", "-keystore", keyStoreFile.toString(), "-storepass", PASSWORD, "-keypass", PASSWORD)
					.redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
			if (keytool.waitFor() != 0) {
				throw new IOException("keytool failed");
			}
			try (InputStream in = Files.newInputStream(keyStoreFile)) {
				keyStore.load(in, PASSWORD.toCharArray());
			}
			final Certificate certificate = keyStore.getCertificate("feed");
			final KeyStore trustStore = KeyStore.getInstance("PKCS12");
			trustStore.load(null, null);
			trustStore.setCertificateEntry("feed", certificate);
			try (OutputStream out = Files.newOutputStream(Paths.get(getTrustStore()))) {
				trustStore.store(out, PASSWORD.toCharArray());
			}
			Files.writeString(dir.resolve("server.pem"), "-----BEGIN CERTIFICATE-----\n"
					+ Base64.getMimeEncoder(64, new byte[] { '\n' }).encodeToString(certificate.getEncoded())
					+ "\n-----END CERTIFICATE-----\n");
		} else {
			try (InputStream in = Files.newInputStream(keyStoreFile)) {
				keyStore.load(in, PASSWORD.toCharArray());
			}
		}
		final KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		keyManagers.init(keyStore, PASSWORD.toCharArray());
		final SSLContext context = SSLContext.getInstance("TLS");
		context.init(keyManagers.getKeyManagers(), null, null);
		return context;
	}

	private void acceptLoop() {
		while (!server.isClosed()) {
			try {
				final Socket socket = server.accept();
				final Thread thread = new Thread(() -> serve(socket), "FeedServer-connection");
				thread.setDaemon(true);
				thread.start();
			} catch (IOException e) {
				// closed by stop()
			}
		}
	}

	/** One request per connection; a CONNECT turns the connection into TLS and serves on it. */
	private void serve(Socket socket) {
		try (Socket s = socket) {
			final InputStream in = s.getInputStream();
			final String requestLine = readLine(in);
			String host = null;
			// Every connection serves a single request and each reply sends Connection: close, so
			// an HTTP/1.1 client's default keep-alive is never honoured. Header lines other than
			// Host are read and dropped, and a request body is never read.
			for (String header = readLine(in); header != null && !header.isEmpty(); header = readLine(in)) {
				if (header.regionMatches(true, 0, "Host:", 0, 5)) {
					host = header.substring(5).trim();
				}
			}
			if (requestLine == null) {
				return;
			}
			if (requestLine.startsWith("CONNECT ")) {
				s.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
				s.getOutputStream().flush();
				serve(tls.getSocketFactory().createSocket(s, null, true));
			} else {
				respond(s.getOutputStream(), requestLine, host);
			}
		} catch (IOException e) {
			// the client went away
		}
	}

	private static String readLine(InputStream in) throws IOException {
		final ByteArrayOutputStream line = new ByteArrayOutputStream();
		int b;
		while ((b = in.read()) != -1 && b != '\n') {
			if (b != '\r') {
				line.write(b);
			}
		}
		return (b == -1 && line.size() == 0) ? null : line.toString(StandardCharsets.UTF_8);
	}

	private void respond(OutputStream out, String requestLine, String host) throws IOException {
		// the target is what stands between the method and the version, spaces included
		final int first = requestLine.indexOf(' ');
		final int last = requestLine.lastIndexOf(' ');
		String target = first < last ? requestLine.substring(first + 1, last) : requestLine.substring(first + 1);
		final int scheme = target.indexOf("://");
		if (scheme >= 0) {
			final String rest = target.substring(scheme + 3);
			final int slash = rest.indexOf('/');
			target = slash < 0 ? "/" : rest.substring(slash);
		}
		final int mark = target.indexOf('?');
		final String path = mark < 0 ? target : target.substring(0, mark);
		final Map<String, String> params = new HashMap<>();
		if (mark >= 0) {
			for (String pair : target.substring(mark + 1).split("&")) {
				final int eq = pair.indexOf('=');
				if (eq > 0) {
					params.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
				}
			}
		}

		String status = "200 OK";
		String type = "text/xml; charset=UTF-8";
		final byte[] body;
		// Replies are chosen by path alone, and the Host header only appears in the 404 text. Any
		// host asking for one of these paths gets the same answer, although the real feeds,
		// geocoder and video host are separate services.
		if (path.endsWith(".3gp")) {
			type = "video/3gpp";
			body = video(path.substring(path.lastIndexOf('/') + 1));
		} else if (path.equals("/feed/premium-weather-v2.ashx")) {
			// The weather is computed from the fixed CITIES table, not observed. Only those five
			// names are known, and any other place gets the error reply, even where the real feed
			// would have data for it.
			body = worldWeather(find(params.get("q")), true);
		} else if (path.equals("/feed/weather.ashx")) {
			body = worldWeather(find(params.get("q")), false);
		} else if (path.equals("/ig/api")) {
			body = google(find(params.get("weather")), params.get("hl"));
		} else if (path.equals("/maps/geo")) {
			body = geo(params.get("q"));
		} else {
			status = "404 Not Found";
			type = "text/plain";
			body = ("No stand-in for " + host + " " + path + "\n").getBytes(StandardCharsets.UTF_8);
		}
		out.write(("HTTP/1.1 " + status + "\r\nContent-Type: " + type + "\r\nContent-Length: " + body.length
				+ "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
		out.write(body);
		out.flush();
	}

	/** The city named up to the first comma, or null. */
	private static City find(String query) {
		if (query == null) {
			return null;
		}
		final String name = query.split(",")[0].trim();
		for (City city : CITIES) {
			if (city.name().equalsIgnoreCase(name)) {
				return city;
			}
		}
		return null;
	}

	private static int fahrenheit(int celsius) {
		return Math.round(celsius * 9 / 5f + 32);
	}

	/** Temperature of day d at hour h: the base and the day's shift, 4 degrees up at 15:00, down at 3:00. */
	private static int temp(City city, int d, int h) {
		return city.tempC() + DAY_SHIFT[d] + (int) Math.round(4 * Math.sin((h - 9) * Math.PI / 12));
	}

	private static void el(StringBuilder xml, String name, Object value) {
		xml.append('<').append(name).append('>').append(value).append("</").append(name).append('>');
	}

	private static void cdata(StringBuilder xml, String name, String value) {
		el(xml, name, "<![CDATA[" + value + "]]>");
	}

	/** The fields the current condition and the hours share, after the temperatures. */
	private static void conditionFields(StringBuilder xml, City city) {
		el(xml, "windspeedMiles", Math.round(city.windKmph() / 1.609f));
		el(xml, "windspeedKmph", city.windKmph());
		el(xml, "winddirDegree", city.windDegree());
		el(xml, "winddir16Point", city.windDir());
		el(xml, "weatherCode", city.weatherCode());
		cdata(xml, "weatherIconUrl", "http://www.worldweatheronline.com/images/wsymbols01_png_64/" + city.symbol() + ".png");
		cdata(xml, "weatherDesc", city.desc());
		el(xml, "precipMM", city.symbol().contains("rain") || city.symbol().contains("snow") ? "0.6" : "0.0");
		el(xml, "humidity", city.humidity());
		el(xml, "visibility", 10);
		el(xml, "pressure", 1015);
		el(xml, "cloudcover", city.symbol().contains("sunny") ? 25 : 75);
	}

	/** The premium or the free World Weather Online reply. */
	private static byte[] worldWeather(City city, boolean premium) {
		final StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?><data>");
		if (city == null) {
			xml.append("<error><msg>Unable to find any matching weather location to the query submitted!</msg></error></data>");
			return xml.toString().getBytes(StandardCharsets.UTF_8);
		}
		xml.append("<request><type>City</type><query>").append(city.name()).append(", ").append(city.region()).append("</query></request>");
		xml.append("<current_condition>");
		el(xml, "observation_time", LocalTime.now(ZoneOffset.UTC).format(DateTimeFormatter.ofPattern("hh:mm a", Locale.US)));
		el(xml, "temp_C", city.tempC());
		el(xml, "temp_F", fahrenheit(city.tempC()));
		conditionFields(xml, city);
		xml.append("</current_condition>");
		final LocalDate today = LocalDate.now();
		for (int d = 0; d < 4; d++) {
			final int max = city.tempC() + DAY_SHIFT[d] + 4;
			final int min = city.tempC() + DAY_SHIFT[d] - 4;
			xml.append("<weather>");
			el(xml, "date", today.plusDays(d));
			if (premium) {
				xml.append("<astronomy>");
				// Sunrise, sunset, moonrise and moonset depend only on the day index d and are the
				// same for every city. For d = 2, sunrise is 07:32 AM and moonrise 10:19 PM. Real
				// astronomy times change with place and date.
				el(xml, "sunrise", String.format("07:%02d AM", 30 + d));
				el(xml, "sunset", String.format("05:%02d PM", 10 + d));
				el(xml, "moonrise", String.format("10:%02d PM", 5 + 7 * d));
				el(xml, "moonset", String.format("11:%02d AM", 20 + 7 * d));
				xml.append("</astronomy>");
				el(xml, "maxtempC", max);
				el(xml, "maxtempF", fahrenheit(max));
				el(xml, "mintempC", min);
				el(xml, "mintempF", fahrenheit(min));
				for (int h = 0; h < 24; h += 3) {
					xml.append("<hourly>");
					el(xml, "time", h * 100);
					el(xml, "tempC", temp(city, d, h));
					el(xml, "tempF", fahrenheit(temp(city, d, h)));
					conditionFields(xml, city);
					xml.append("</hourly>");
				}
			} else {
				el(xml, "tempMaxC", max);
				el(xml, "tempMaxF", fahrenheit(max));
				el(xml, "tempMinC", min);
				el(xml, "tempMinF", fahrenheit(min));
				el(xml, "windspeedMiles", Math.round(city.windKmph() / 1.609f));
				el(xml, "windspeedKmph", city.windKmph());
				el(xml, "winddirection", city.windDir());
				el(xml, "winddirDegree", city.windDegree());
				el(xml, "weatherCode", city.weatherCode());
				cdata(xml, "weatherIconUrl", "http://www.worldweatheronline.com/images/wsymbols01_png_64/" + city.symbol() + ".png");
				cdata(xml, "weatherDesc", city.desc());
				el(xml, "precipMM", city.symbol().contains("rain") || city.symbol().contains("snow") ? "0.6" : "0.0");
			}
			xml.append("</weather>");
		}
		xml.append("</data>");
		return xml.toString().getBytes(StandardCharsets.UTF_8);
	}

	/** The Google weather reply: Fahrenheit for English (unit_system US), else Celsius (SI). */
	private static byte[] google(City city, String language) {
		final StringBuilder xml = new StringBuilder("<?xml version=\"1.0\"?><xml_api_reply version=\"1\">"
				+ "<weather module_id=\"0\" tab_id=\"0\" mobile_row=\"0\" mobile_zipped=\"1\" row=\"0\" section=\"0\">");
		if (city == null) {
			xml.append("<problem_cause data=\"\"/></weather></xml_api_reply>");
			return xml.toString().getBytes(StandardCharsets.UTF_8);
		}
		// The hl language only switches the units: US means Fahrenheit, SI means Celsius.
		// Condition text and weekday names are always in English, because they come from the table
		// and from Locale.US.
		final boolean us = language == null || language.isEmpty() || language.equals("en");
		final LocalDate today = LocalDate.now();
		xml.append("<forecast_information><city data=\"").append(city.name()).append(", ").append(city.area())
				.append("\"/><postal_code data=\"").append(city.name()).append("\"/><latitude_e6 data=\"\"/><longitude_e6 data=\"\"/>")
				.append("<forecast_date data=\"").append(today).append("\"/><current_date_time data=\"")
				.append(today).append(' ').append(LocalTime.now(ZoneOffset.UTC).withNano(0)).append(" +0000\"/>")
				.append("<unit_system data=\"").append(us ? "US" : "SI").append("\"/></forecast_information>");
		xml.append("<current_conditions><condition data=\"").append(city.desc())
				.append("\"/><temp_f data=\"").append(fahrenheit(city.tempC()))
				.append("\"/><temp_c data=\"").append(city.tempC())
				.append("\"/><humidity data=\"Humidity: ").append(city.humidity())
				.append("%\"/><icon data=\"/ig/images/weather/").append(city.googleIcon())
				.append(".gif\"/><wind_condition data=\"Wind: ").append(city.windDir()).append(" at ")
				.append(Math.round(city.windKmph() / 1.609f)).append(" mph\"/></current_conditions>");
		for (int d = 0; d < 4; d++) {
			final int max = city.tempC() + DAY_SHIFT[d] + 4;
			final int min = city.tempC() + DAY_SHIFT[d] - 4;
			xml.append("<forecast_conditions><day_of_week data=\"")
					.append(today.plusDays(d).getDayOfWeek().getDisplayName(TextStyle.SHORT, Locale.US))
					.append("\"/><low data=\"").append(us ? fahrenheit(min) : min)
					.append("\"/><high data=\"").append(us ? fahrenheit(max) : max)
					.append("\"/><icon data=\"/ig/images/weather/").append(city.googleIcon())
					.append(".gif\"/><condition data=\"").append(city.desc()).append("\"/></forecast_conditions>");
		}
		xml.append("</weather></xml_api_reply>");
		return xml.toString().getBytes(StandardCharsets.UTF_8);
	}

	/** The geocoder (v2, kml) reply for q=lat,lng: the nearest city of the table. */
	private static byte[] geo(String query) {
		final StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\" ?><kml xmlns=\"http://earth.google.com/kml/2.0\"><Response><name>")
				.append(query).append("</name>");
		City nearest = null;
		try {
			final String[] latLng = query.split(",");
			final double lat = Double.parseDouble(latLng[0].trim());
			final double lng = Double.parseDouble(latLng[1].trim());
			// The reply is the nearest of the five table cities at any distance, so any valid
			// coordinates get a 200 reply. For example, q=-33.9,151.2 gives Tokyo. A real reverse
			// geocoder returns the address at the given point.
			double best = Double.MAX_VALUE;
			for (City city : CITIES) {
				final double dLat = city.lat() - lat;
				final double dLng = (city.lon() - lng) * Math.cos(Math.toRadians(lat));
				if (dLat * dLat + dLng * dLng < best) {
					best = dLat * dLat + dLng * dLng;
					nearest = city;
				}
			}
		} catch (RuntimeException e) {
			// no or bad coordinates: the "unknown address" reply
		}
		if (nearest == null) {
			xml.append("<Status><code>602</code><request>geocode</request></Status></Response></kml>");
			return xml.toString().getBytes(StandardCharsets.UTF_8);
		}
		xml.append("<Status><code>200</code><request>geocode</request></Status><Placemark id=\"p1\"><address>")
				.append(nearest.name()).append(", ").append(nearest.region())
				.append("</address><AddressDetails Accuracy=\"4\" xmlns=\"urn:oasis:names:tc:ciq:xsdschema:xAL:2.0\"><Country><CountryNameCode>")
				.append(nearest.countryCode()).append("</CountryNameCode><CountryName>").append(nearest.region())
				.append("</CountryName><AdministrativeArea><AdministrativeAreaName>").append(nearest.area())
				.append("</AdministrativeAreaName><Locality><LocalityName>").append(nearest.name())
				.append("</LocalityName></Locality></AdministrativeArea></Country></AddressDetails><Point><coordinates>")
				.append(nearest.lon()).append(',').append(nearest.lat()).append(",0</coordinates></Point></Placemark></Response></kml>");
		return xml.toString().getBytes(StandardCharsets.UTF_8);
	}

	/** A small 3GP-shaped file (ftyp box and a free box), written once under videos/. */
	private byte[] video(String name) throws IOException {
		final Path file = dir.resolve("videos").resolve(name);
		if (!Files.exists(file)) {
			Files.createDirectories(file.getParent());
			final ByteArrayOutputStream data = new ByteArrayOutputStream();
			// The written file holds only the header box and a 300-byte free box carrying a text
			// label. It has no audio or video track, so unlike a real 3GP clip from the video host
			// it contains nothing to play.
			data.write(new byte[] { 0, 0, 0, 24, 'f', 't', 'y', 'p', '3', 'g', 'p', '4', 0, 0, 2, 0, 'i', 's', 'o', 'm', '3', 'g', 'p', '4' });
			final byte[] free = new byte[300];
			free[2] = 300 >> 8;
			free[3] = (byte) (300 & 0xff);
			System.arraycopy("free".getBytes(StandardCharsets.US_ASCII), 0, free, 4, 4);
			final byte[] label = ("FeedServer video " + name).getBytes(StandardCharsets.UTF_8);
			System.arraycopy(label, 0, free, 8, Math.min(label.length, free.length - 8));
			data.write(free);
			Files.write(file, data.toByteArray());
		}
		return Files.readAllBytes(file);
	}
}
