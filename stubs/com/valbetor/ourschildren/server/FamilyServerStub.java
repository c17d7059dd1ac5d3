// Stand-in for the app's server (it can't be had here): a small HTTP server on 127.0.0.1; see the class comment.
package com.valbetor.ourschildren.server;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import com.valbetor.ourschildren.PayloadEncoder;

/**
 * Stands in for the app's server (FamilyApiClient.baseUrl + "ourschildren/*.php"), which can't be
 * had here: a small HTTP server on 127.0.0.1 (the JDK's com.sun.net.httpserver) that answers every
 * call FamilyApiClient makes, in the formats it parses. Accounts, stork balances, results and web
 * exports live in memory. Secret fields are unpacked and decrypted, and result data encrypted,
 * with the app's own PayloadEncoder keyed by the account's code (the `token` sent at
 * registration).
 *
 * auth.php: connect; serverver (answers the server version, "1"); isregistered (0 for a stored
 * e-mail or the code test code set, else 1); register (stores e-mail and code: 0 new, 1 known).
 * payment.php: getpcount (the account's storks, 0 at first); payday (refuses with 1 unless test
 * code made purchases verifiable). promo.php: always refuses (1). index.php: addsigns, getresult,
 * getresultslist, deleteresult, iswebresultexists, sendresulttoweb. webresult.php?key=: the
 * stored export as a page.
 *
 * Billing stays unpaid: only the public test hooks (addAccount, addStorks,
 * setPurchasesVerifiable, setServerVersion, setRegistrationCode), called from test code only,
 * change that; getStorks and getWebUploads only read.
 */
public class FamilyServerStub {

	/** Traits per group, in the order of ChildTraitCatalog.groupTraitTitles. */
	static final int[] TRAITS = {7, 9, 8, 1, 1, 6, 3, 2, 6, 5, 3, 4, 2, 4, 2};
	/** Group and trait of the recessive and dominant hereditary diseases. */
	static final int DISEASES = 14, RECESSIVE = 0, DOMINANT = 1;

	static class Account {
		String code;
		int registration;
		int storks;
	}

	static class Result {
		int id;
		String email, title, data, export, exportMd5, key;
		int sex;
		long time;
	}

	private final int port;
	private HttpServer server;
	private final Map<String, Account> accounts = new HashMap<String, Account>();
	private final Map<Integer, Result> results = new LinkedHashMap<Integer, Result>();
	private int nextId = 1;
	private String serverVersion = "1";
	private boolean purchasesVerifiable;
	private int webUploads;

	public FamilyServerStub() {
		this(0);
	}

	/** port 0 takes a free port. */
	public FamilyServerStub(int port) {
		this.port = port;
	}

	public void start() throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/ourschildren/", this::handle);
		server.start();
	}

	public void stop() {
		server.stop(0);
	}

	/** "http://127.0.0.1:PORT/", the value for the system property ourschildren.baseUrl. */
	public String getBaseUrl() {
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
	}

	// Test hooks: for test code only.

	/** An account as if registered with this e-mail and code. */
	public synchronized void addAccount(String email, String code) {
		Account a = new Account();
		a.code = code;
		accounts.put(email, a);
	}

	public synchronized void addStorks(String email, int count) {
		account(email).storks += count;
	}

	public synchronized int getStorks(String email) {
		return account(email).storks;
	}

	/** How many exports sendresulttoweb has stored. */
	public synchronized int getWebUploads() {
		return webUploads;
	}

	/** When true, payday accepts a purchase (0) and adds the storks its Sku names. */
	public synchronized void setPurchasesVerifiable(boolean verifiable) {
		purchasesVerifiable = verifiable;
	}

	/** The raw answer to serverver; anything but "1" makes the app see an outdated server. */
	public synchronized void setServerVersion(String version) {
		serverVersion = version;
	}

	/** The isregistered answer for a stored account: 0 active, 2 not activated, 10 banned. */
	public synchronized void setRegistrationCode(String email, int code) {
		account(email).registration = code;
	}

	private Account account(String email) {
		Account a = accounts.get(email);
		if (a == null) throw new IllegalStateException("no account " + email);
		return a;
	}

	// HTTP

	private void handle(HttpExchange ex) throws IOException {
		String name = ex.getRequestURI().getPath().substring("/ourschildren/".length());
		String type = "application/json; charset=utf-8", answer;
		int status = 200;
		try {
			Map<String, String> f = form(ex);
			synchronized (this) {
				if (name.equals("auth.php") && f.containsKey("serverver")) {
					type = "text/plain; charset=utf-8";
					answer = serverVersion;
				} else if (name.equals("auth.php")) {
					answer = auth(f);
				} else if (name.equals("payment.php")) {
					answer = payment(f);
				} else if (name.equals("promo.php")) {
					answer = error(1);
				} else if (name.equals("index.php")) {
					answer = index(f);
				} else if (name.equals("webresult.php")) {
					type = "text/html; charset=utf-8";
					answer = webResult(f.get("key"));
					if (answer == null) {
						status = 404;
						answer = "not found";
					}
				} else {
					status = 404;
					answer = "not found";
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			answer = error(1);
		}
		byte[] body = answer.getBytes(StandardCharsets.UTF_8);
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		ex.getResponseBody().write(body);
		ex.close();
	}

	/** The query and the url-encoded body; a bare name (as for a null value) maps to "". */
	private static Map<String, String> form(HttpExchange ex) throws IOException {
		String charset = "ISO-8859-1";
		String ct = ex.getRequestHeaders().getFirst("Content-Type");
		if (ct != null && ct.toLowerCase().contains("charset=")) {
			charset = ct.substring(ct.toLowerCase().indexOf("charset=") + 8).trim();
		}
		InputStream in = ex.getRequestBody();
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		in.transferTo(bytes);
		String query = ex.getRequestURI().getRawQuery();
		String all = (query == null ? "" : query + "&") + bytes.toString(charset);
		Map<String, String> f = new HashMap<String, String>();
		for (String pair : all.split("&")) {
			if (pair.isEmpty()) continue;
			int eq = pair.indexOf('=');
			String k = eq < 0 ? pair : pair.substring(0, eq);
			String v = eq < 0 ? "" : pair.substring(eq + 1);
			f.put(URLDecoder.decode(k, charset), URLDecoder.decode(v, charset));
		}
		return f;
	}

	private static String error(int error) {
		return "{\"error\":" + error + "}";
	}

	private static String answer(int error, Object data) throws Exception {
		return new JSONObject().put("error", error).put("data", data).toString();
	}

	// Calls

	private String auth(Map<String, String> f) {
		String email = f.get("email");
		Account a = email == null ? null : accounts.get(email);
		if (f.containsKey("isregistered")) {
			return error(a == null ? 1 : a.registration);
		}
		if (f.containsKey("register")) {
			if (a == null) {
				addAccount(email, f.get("token"));
				return error(0);
			}
			a.code = f.get("token");
			return error(1);
		}
		return error(0);
	}

	private String payment(Map<String, String> f) throws Exception {
		Account a = accounts.get(f.get("email"));
		if (a == null) return error(1);
		if (f.containsKey("getpcount")) {
			return answer(0, a.storks);
		}
		if (f.containsKey("payday") && purchasesVerifiable) {
			JSONObject p = new JSONObject(open(new PayloadEncoder(a.code), f.get("payday")));
			String digits = p.optString("Sku").replaceAll("^.*?(\\d*)$", "$1");
			// a.premium is the 3-stork product (its button is stork3); a.premium_N gives N
			a.storks += digits.isEmpty() ? 3 : Integer.parseInt(digits);
			return error(0);
		}
		return error(1);
	}

	private String index(Map<String, String> f) throws Exception {
		String email = f.get("email");
		Account a = email == null ? null : accounts.get(email);
		if (a == null) return error(1);
		PayloadEncoder enc = new PayloadEncoder(a.code);

		if (f.containsKey("addsigns")) {
			if (a.storks < 1) return error(4);
			int[][] dad, mom;
			int sex;
			String title;
			try {
				dad = parentRows(open(enc, f.get("dad")));
				mom = parentRows(open(enc, f.get("mom")));
				sex = Integer.parseInt(open(enc, f.get("sexchild")));
				title = open(enc, f.get("familytitle"));
			} catch (Exception e) {
				e.printStackTrace();
				return error(1);
			}
			JSONArray groups = new JSONArray();
			boolean empty = true;
			for (int g = 0; g < TRAITS.length; g++) {
				JSONArray traits = new JSONArray();
				for (int t = 0; t < TRAITS[g]; t++) {
					JSONArray rows = traitRows(g, t, dad[g][t], mom[g][t], sex == 0 ? "0" : "1");
					empty &= rows.length() == 0;
					traits.put(rows);
				}
				groups.put(traits);
			}
			// Accepted, but nothing to compute: no trait set by either parent.
			if (empty) return error(2);
			a.storks--;
			Result r = new Result();
			r.id = nextId++;
			r.email = email;
			r.sex = sex;
			r.title = title;
			r.data = groups.toString();
			r.time = System.currentTimeMillis();
			results.put(r.id, r);
			return answer(0, String.valueOf(r.id));
		}
		if (f.containsKey("getresult")) {
			Result r = result(email, f.get("getresult"));
			if (r == null) return error(1);
			return new JSONObject().put("error", 0).put("data", enc.encrypt(r.data))
					.put("ys", r.sex).put("fn", r.title).toString();
		}
		if (f.containsKey("getresultslist")) {
			JSONArray list = new JSONArray();
			SimpleDateFormat format = new SimpleDateFormat("dd.MM.yyyy HH:mm");
			for (Result r : results.values()) {
				if (r.email.equals(email)) {
					list.put(r.id + "," + r.sex + "," + format.format(new Date(r.time)) + "," + r.title);
				}
			}
			if (list.length() == 0) return error(1);
			return answer(0, enc.encrypt(list.toString()));
		}
		if (f.containsKey("deleteresult")) {
			Result r = result(email, f.get("deleteresult"));
			if (r == null) return error(1);
			results.remove(r.id);
			return error(0);
		}
		if (f.containsKey("iswebresultexists")) {
			Result r = result(email, f.get("iswebresultexists"));
			// 1: no export stored; 2: the stored export differs from the app's.
			if (r == null || r.export == null) return error(1);
			if (!r.exportMd5.equalsIgnoreCase(f.get("hash"))) return error(2);
			return answer(0, r.key);
		}
		if (f.containsKey("sendresulttoweb")) {
			Result r = result(email, f.get("sendresulttoweb"));
			if (r == null) return error(1);
			String export = open(enc, f.get("result"));
			new JSONObject(export);
			r.export = export;
			r.exportMd5 = md5Hex(export);
			webUploads++;
			if (r.key == null) r.key = UUID.randomUUID().toString().replace("-", "");
			return answer(0, r.key);
		}
		return error(1);
	}

	private Result result(String email, String id) {
		try {
			Result r = results.get(Integer.valueOf(id));
			return r != null && r.email.equals(email) ? r : null;
		} catch (NumberFormatException e) {
			return null;
		}
	}

	/** Undoes PayloadEncoder.pack, then decrypts with the account's encoder. */
	private static String open(PayloadEncoder enc, String packed) throws Exception {
		String encrypted = new String(Base64.getUrlDecoder().decode(packed), StandardCharsets.UTF_8);
		return enc.decrypt(encrypted);
	}

	/**
	 * One parent's rows as ChildrenDatabase.getSignsSummary sends them: 15 groups joined by ":",
	 * each the group row's columns "id,parent,sex,trait1,..." joined by "," (or "" for no row).
	 * Answers the chosen option per [group][trait]; 0 is "not set".
	 */
	static int[][] parentRows(String summary) {
		String[] groups = summary.split(":", -1);
		if (groups.length != TRAITS.length) throw new IllegalArgumentException("groups: " + groups.length);
		int[][] options = new int[TRAITS.length][];
		for (int g = 0; g < TRAITS.length; g++) {
			options[g] = new int[TRAITS[g]];
			if (groups[g].isEmpty()) continue;
			String[] columns = groups[g].split(",");
			for (int t = 0; t < TRAITS[g]; t++) {
				options[g][t] = Integer.parseInt(columns[3 + t].trim());
			}
		}
		return options;
	}

	/**
	 * The rows of one trait: dad (man table, flag "0"), mom (woman table, flag "1"), then the
	 * child's outcomes in the child's table. Row: [flag, titleIdx or "carrier_gene", percent,
	 * iconIdx]. Both parents' choice -> 100%; two different choices -> 50% each; one parent's
	 * choice -> 100%. Hereditary diseases (option 1 is "none"): a recessive disease of one parent
	 * only makes the child a carrier (100%); a dominant one passes with 50% (75% when both parents
	 * have it).
	 */
	static JSONArray traitRows(int g, int t, int dad, int mom, String childFlag) {
		JSONArray rows = new JSONArray();
		if (dad == 0 && mom == 0) return rows;
		rows.put(row("0", String.valueOf(dad), "", dad));
		rows.put(row("1", String.valueOf(mom), "", mom));
		boolean recessive = g == DISEASES && t == RECESSIVE, dominant = g == DISEASES && t == DOMINANT;
		if (dad == mom) {
			rows.put(row(childFlag, String.valueOf(dad), dominant && dad > 1 ? "75%" : "100%", dad));
			return rows;
		}
		for (int o : new int[] {dad, mom}) {
			if (o == 0) continue;
			if (recessive && o > 1) {
				rows.put(row(childFlag, "carrier_gene", "100%", o));
			} else if (!recessive || dad + mom == 1) {
				rows.put(row(childFlag, String.valueOf(o), dominant && o > 1 || (dad != 0 && mom != 0) ? "50%" : "100%", o));
			}
		}
		return rows;
	}

	private static JSONArray row(String flag, String title, String percent, int icon) {
		return new JSONArray().put(flag).put(title).put(percent).put(String.valueOf(icon));
	}

	/** The stored export (FamilyApiClient's export JSON) as a plain page. */
	private String webResult(String key) throws Exception {
		for (Result r : results.values()) {
			if (key == null || !key.equals(r.key)) continue;
			JSONObject e = new JSONObject(r.export);
			StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>");
			html.append(esc(e.optString("appname"))).append("</title></head><body><h1>")
					.append(esc(e.optString("FamilyName"))).append("</h1><p>")
					.append(esc(e.optString("titleassistent"))).append("</p>");
			JSONArray groups = e.optJSONArray("resultlist");
			for (int i = 0; groups != null && i < groups.length(); i++) {
				JSONObject group = groups.getJSONObject(i);
				html.append("<h2>").append(esc(group.optString("signsgrouptitle"))).append("</h2>");
				JSONArray signs = group.optJSONArray("signs");
				for (int j = 0; signs != null && j < signs.length(); j++) {
					JSONObject sign = signs.getJSONObject(j);
					html.append("<h3>").append(esc(sign.optString("signtitle"))).append("</h3><ul>");
					JSONArray lines = sign.optJSONArray("result");
					for (int k = 0; lines != null && k < lines.length(); k++) {
						html.append("<li>").append(esc(lines.getString(k))).append("</li>");
					}
					html.append("</ul>");
				}
			}
			return html.append("</body></html>").toString();
		}
		return null;
	}

	private static String esc(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}

	static String md5Hex(String text) throws Exception {
		StringBuilder sb = new StringBuilder();
		for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
			sb.append(String.format("%02x", b & 0xff));
		}
		return sb.toString();
	}
}
