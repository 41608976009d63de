// Stand-in for the app's content server (http://api.example/... and the image, campaign, legal and
// share hosts), which can't be had here. It answers from the files in stubs/server/data: the feed
// list, article details, emoji reactions, share content, feedback tickets, log uploads, the update
// check, and static files. Runs and tests start it with start(), which points the JVM's HTTP proxy
// at it, so the app's URLs reach it unchanged.
package stubs.server;

import com.brarofen.api.proto.ArticleDetail;
import com.brarofen.api.proto.ContentTypeEnum;
import com.brarofen.api.proto.Detail;
import com.brarofen.api.proto.Emoji;
import com.brarofen.api.proto.Entity;
import com.brarofen.api.proto.HttpResponse;
import com.brarofen.api.proto.ParagraphEmoji;
import com.brarofen.api.proto.ShareDetail;
import com.brarofen.api.proto.SharePlatformEnum;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.lang.reflect.Type;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;

/**
 * Routes by host and path. On http://api.example:
 * <ul>
 * <li>/api/v1/feeds.proto?max=&amp;enName=&amp;refreshCount=&amp;start= : HttpResponse with a page of
 * the entries of data/feeds.json (data/feeds-&lt;enName&gt;.json when that file exists). A page holds
 * min(max, PAGE_SIZE) entries from start; without start, refresh n (refreshCount, 1 when absent)
 * begins at its n-th page, from the first entry again after the last. next_url carries the next
 * start, max and enName until the last entry.
 * <li>/api/v2/feed.proto?docid= : HttpResponse with the entry whose id_string is docid, its provider
 * and its paragraph_emoji from the stored counts; an unknown docid gives no entity.
 * <li>/api/v1/user/emoji.proto?emoji=&amp;docId=&amp;paragraphIndex= : counts one reaction, empty reply.
 * <li>/api/v1/share/getcontent.proto?shareType=&amp;docid= : one SHARE entity per platform.
 * <li>POST /api/v2/tickets.json : stores the ticket JSON, 201.
 * <li>POST /api/v1/log/report.proto : stores the body bytes, 200.
 * <li>/api/v1/update/check.json?versionCode= : data/update.json with hasNewVersion.
 * </ul>
 * Any other URL is the file data/files/&lt;host&gt;/&lt;path&gt; (index.html for a path ending in /), else 404.
 * Query parameters the server does not read (udid, vn, vc, sdk, ...) are ignored.
 */
public final class ContentServer {

  /** Server-side cap on the entries of one feed page, so the shipped data gives several pages. */
  static final int PAGE_SIZE = 2;

  private static final File DATA = new File("stubs/server/data");
  private static final String API = "http://api.example";
  private static final Gson gson = new Gson();

  private static HttpServer server;
  private static final Map<String, List<Entity>> feeds = new HashMap<>();
  private static final Map<String, Entity> items = new HashMap<>();
  // docId -> paragraph index -> emoji id -> count
  private static final Map<String, Map<Integer, Map<String, Integer>>> emojis = new HashMap<>();
  private static final List<String> requests = new CopyOnWriteArrayList<>();
  private static final List<String> tickets = new CopyOnWriteArrayList<>();
  private static final List<byte[]> logs = new CopyOnWriteArrayList<>();
  private static final Map<String, Integer> failures = new LinkedHashMap<>();

  private ContentServer() {
  }

  /**
   * Starts the server once per JVM (class loader) on a free port of 127.0.0.1 and sets
   * http.proxyHost/http.proxyPort to it. Returns the port.
   */
  public static synchronized int start() {
    try {
      if (server == null) {
        load();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", ContentServer::handle);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
          Thread thread = new Thread(r, "content-server");
          thread.setDaemon(true);
          return thread;
        }));
        server.start();
      }
    } catch (IOException e) {
      throw new IllegalStateException(e);
    }
    int port = server.getAddress().getPort();
    System.setProperty("http.proxyHost", "127.0.0.1");
    System.setProperty("http.proxyPort", String.valueOf(port));
    System.setProperty("http.nonProxyHosts", "");
    return port;
  }

  /** Forgets the recorded requests, tickets, uploads and failures, and reloads the data. */
  public static synchronized void reset() {
    requests.clear();
    tickets.clear();
    logs.clear();
    failures.clear();
    load();
  }

  /** Each request seen, as an absolute URL with its raw query, in arrival order. */
  public static List<String> requests() {
    return new ArrayList<>(requests);
  }

  /** The JSON bodies of the feedback tickets posted so far. */
  public static List<String> feedbackTickets() {
    return new ArrayList<>(tickets);
  }

  /** The bodies of the log uploads posted so far. */
  public static List<byte[]> logUploads() {
    return new ArrayList<>(logs);
  }

  public static synchronized int emojiCount(String docId, int paragraphIndex, String emojiId) {
    return paragraphs(docId).getOrDefault(paragraphIndex, Collections.emptyMap())
        .getOrDefault(emojiId, 0);
  }

  /** The next request whose path starts with pathPrefix answers status with an empty body. */
  public static synchronized void failNext(String pathPrefix, int status) {
    failures.put(pathPrefix, status);
  }

  private static synchronized void load() {
    feeds.clear();
    items.clear();
    for (File file : DATA.listFiles((dir, name) -> name.matches("feeds(-.+)?\\.json"))) {
      String name = file.getName();
      String channel = name.equals("feeds.json") ? "" : name.substring(6, name.length() - 5);
      List<Entity> entries = new ArrayList<>();
      for (Entity entry : ContentServer.<Entity[]>read(name, Entity[].class)) {
        entries.add(withProvider(entry));
      }
      feeds.put(channel, entries);
    }
    emojis.clear();
    emojis.putAll(read("emoji.json",
        new TypeToken<Map<String, Map<Integer, Map<String, Integer>>>>() {}.getType()));
  }

  /**
   * An entry with sub entities is their provider: each sub entity gets the entry, without its sub
   * entities, as provider, and the provider's app detail. The sub entities, or else the entry, are
   * indexed by id_string.
   */
  private static Entity withProvider(Entity entry) {
    if (entry.sub_entity == null || entry.sub_entity.isEmpty()) {
      items.put(entry.id_string, entry);
      return entry;
    }
    Entity provider = new Entity.Builder(entry).sub_entity(null).build();
    List<Entity> children = new ArrayList<>();
    for (Entity child : entry.sub_entity) {
      Detail detail = new Detail.Builder(child.detail).app_detail(entry.detail.app_detail).build();
      Entity item = child.provider != null ? child
          : new Entity.Builder(child).provider(provider).detail(detail).build();
      items.put(item.id_string, item);
      children.add(item);
    }
    return new Entity.Builder(entry).sub_entity(children).build();
  }

  private static <T> T read(String name, Type type) {
    try (Reader reader = Files.newBufferedReader(new File(DATA, name).toPath())) {
      return gson.fromJson(reader, type);
    } catch (IOException e) {
      throw new IllegalStateException(e);
    }
  }

  private static void handle(HttpExchange exchange) throws IOException {
    try {
      URI uri = exchange.getRequestURI();
      String host = uri.getHost() != null ? uri.getHost()
          : exchange.getRequestHeaders().getFirst("Host").replaceFirst(":\\d+$", "");
      String path = uri.getRawPath();
      Map<String, String> query = parseQuery(uri.getRawQuery());
      requests.add("http://" + host + path + (uri.getRawQuery() == null ? "" : "?" + uri.getRawQuery()));
      Integer failure = takeFailure(path);
      if (failure != null) {
        reply(exchange, failure, "text/plain", new byte[0]);
        return;
      }
      if (host.equals("api.example")) {
        boolean post = exchange.getRequestMethod().equals("POST");
        switch (path) {
          case "/api/v1/feeds.proto":
            proto(exchange, feedPage(query));
            return;
          case "/api/v2/feed.proto":
            proto(exchange, detail(query.get("docid")));
            return;
          case "/api/v1/user/emoji.proto":
            emoji(exchange, query);
            return;
          case "/api/v1/share/getcontent.proto":
            proto(exchange, share(query.get("shareType"), query.get("docid")));
            return;
          case "/api/v2/tickets.json":
            if (post) {
              tickets.add(new String(body(exchange), StandardCharsets.UTF_8));
              json(exchange, 201, "{\"ticket\":{\"id\":" + tickets.size() + "}}");
              return;
            }
            break;
          case "/api/v1/log/report.proto":
            if (post) {
              logs.add(body(exchange));
              proto(exchange, new HttpResponse.Builder().build());
              return;
            }
            break;
          case "/api/v1/update/check.json":
            json(exchange, 200, update(query.get("versionCode")));
            return;
          default:
            break;
        }
      }
      file(exchange, host, path);
    } finally {
      exchange.close();
    }
  }

  private static synchronized Integer takeFailure(String path) {
    for (Map.Entry<String, Integer> failure : failures.entrySet()) {
      if (path.startsWith(failure.getKey())) {
        failures.remove(failure.getKey());
        return failure.getValue();
      }
    }
    return null;
  }

  private static HttpResponse feedPage(Map<String, String> query) {
    String channel = query.get("enName");
    List<Entity> entries = feeds.get(channel != null && feeds.containsKey(channel) ? channel : "");
    int size = Math.min(intParam(query.get("max"), 30), PAGE_SIZE);
    int refresh = (intParam(query.get("refreshCount"), 1) - 1) * size;
    int start = Math.min(intParam(query.get("start"), refresh % entries.size()), entries.size());
    int end = Math.min(entries.size(), start + size);
    String next = null;
    if (end < entries.size()) {
      next = API + "/api/v1/feeds.proto?start=" + end
          + (query.containsKey("max") ? "&max=" + encode(query.get("max")) : "")
          + (channel != null ? "&enName=" + encode(channel) : "");
    }
    return new HttpResponse.Builder().entity(entries.subList(start, end)).next_url(next).build();
  }

  private static synchronized HttpResponse detail(String docId) {
    Entity item = docId == null ? null : items.get(docId);
    if (item == null) {
      return new HttpResponse.Builder().build();
    }
    if (item.detail != null && item.detail.article_detail != null) {
      List<ParagraphEmoji> paragraphEmojis = new ArrayList<>();
      for (Map.Entry<Integer, Map<String, Integer>> paragraph : new TreeMap<>(paragraphs(docId)).entrySet()) {
        List<Emoji> list = new ArrayList<>();
        for (Map.Entry<String, Integer> count : paragraph.getValue().entrySet()) {
          for (int i = 0; i < count.getValue(); i++) {
            list.add(new Emoji.Builder().id(count.getKey()).build());
          }
        }
        if (!list.isEmpty()) {
          paragraphEmojis.add(new ParagraphEmoji.Builder().index(paragraph.getKey())
              .total_count(list.size()).emoji(list).build());
        }
      }
      ArticleDetail article = new ArticleDetail.Builder(item.detail.article_detail)
          .paragraph_emoji(paragraphEmojis).build();
      item = new Entity.Builder(item)
          .detail(new Detail.Builder(item.detail).article_detail(article).build()).build();
    }
    return new HttpResponse.Builder().entity(Collections.singletonList(item)).build();
  }

  private static void emoji(HttpExchange exchange, Map<String, String> query) throws IOException {
    String emoji = query.get("emoji");
    String docId = query.get("docId");
    int index = intParam(query.get("paragraphIndex"), -1);
    if (emoji == null || docId == null || index < 0) {
      reply(exchange, 400, "text/plain", new byte[0]);
      return;
    }
    synchronized (ContentServer.class) {
      paragraphs(docId).computeIfAbsent(index, i -> new LinkedHashMap<>()).merge(emoji, 1, Integer::sum);
    }
    proto(exchange, new HttpResponse.Builder().build());
  }

  private static Map<Integer, Map<String, Integer>> paragraphs(String docId) {
    return emojis.computeIfAbsent(docId, id -> new HashMap<>());
  }

  /**
   * ITEM (and IMAGE with a docid) shares the entry's title, summary and preview link; SHUFFLE (and
   * IMAGE without one) shares the app as data/share.json gives it. Unknown entries give no entity.
   */
  private static HttpResponse share(String shareType, String docId) {
    JsonObject data = read("share.json", JsonObject.class);
    String title;
    String description;
    String link;
    Entity item = docId == null ? null : items.get(docId);
    if ("SHUFFLE".equals(shareType) || ("IMAGE".equals(shareType) && item == null)) {
      JsonObject app = data.getAsJsonObject("app");
      title = app.get("title").getAsString();
      description = app.get("description").getAsString();
      link = app.get("link").getAsString();
    } else if (item != null && ("ITEM".equals(shareType) || "IMAGE".equals(shareType))) {
      title = item.title;
      description = item.summary;
      link = String.format(data.get("itemLink").getAsString(), docId);
    } else {
      return new HttpResponse.Builder().build();
    }
    List<Entity> entities = new ArrayList<>();
    for (SharePlatformEnum.SharePlatform platform : SharePlatformEnum.SharePlatform.values()) {
      ShareDetail detail = new ShareDetail.Builder().share_platform(platform).title(title)
          .description(description).link(link).text(title + " " + link).build();
      entities.add(new Entity.Builder().content_type(ContentTypeEnum.ContentType.SHARE)
          .share_detail(detail).build());
    }
    return new HttpResponse.Builder().entity(entities).build();
  }

  private static String update(String versionCode) {
    JsonObject update = read("update.json", JsonObject.class);
    if (intParam(versionCode, 0) >= update.get("versionCode").getAsInt()) {
      return "{\"hasNewVersion\":false}";
    }
    update.addProperty("hasNewVersion", true);
    return gson.toJson(update);
  }

  private static void file(HttpExchange exchange, String host, String path) throws IOException {
    File file = new File(new File(DATA, "files/" + host),
        URLDecoder.decode(path.endsWith("/") ? path + "index.html" : path, "UTF-8"));
    if (!file.isFile()) {
      reply(exchange, 404, "text/plain", new byte[0]);
      return;
    }
    String name = file.getName();
    String type = name.endsWith(".png") ? "image/png"
        : name.endsWith(".apk") ? "application/vnd.android.package-archive"
        : "text/html; charset=utf-8";
    reply(exchange, 200, type, Files.readAllBytes(file.toPath()));
  }

  private static void proto(HttpExchange exchange, HttpResponse response) throws IOException {
    reply(exchange, 200, "application/x-protobuf", response.toByteArray());
  }

  private static void json(HttpExchange exchange, int status, String json) throws IOException {
    reply(exchange, status, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
  }

  private static void reply(HttpExchange exchange, int status, String type, byte[] body)
      throws IOException {
    exchange.getResponseHeaders().set("Content-Type", type);
    exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(body);
    }
  }

  private static byte[] body(HttpExchange exchange) throws IOException {
    return exchange.getRequestBody().readAllBytes();
  }

  private static Map<String, String> parseQuery(String rawQuery) throws IOException {
    Map<String, String> query = new HashMap<>();
    if (rawQuery != null) {
      for (String pair : rawQuery.split("&")) {
        int equals = pair.indexOf('=');
        String key = URLDecoder.decode(equals < 0 ? pair : pair.substring(0, equals), "UTF-8");
        query.putIfAbsent(key, equals < 0 ? "" : URLDecoder.decode(pair.substring(equals + 1), "UTF-8"));
      }
    }
    return query;
  }

  private static int intParam(String value, int fallback) {
    try {
      return value == null ? fallback : Integer.parseInt(value);
    } catch (NumberFormatException e) {
      return fallback;
    }
  }

  private static String encode(String value) {
    try {
      return URLEncoder.encode(value, "UTF-8");
    } catch (IOException e) {
      throw new IllegalStateException(e);
    }
  }
}
