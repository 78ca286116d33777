/*
 * Stand-in for the app's backend: the JSON service behind https://api.sample.example and
 * https://api.backend.example, which can't be had. It is small, works in memory, and answers every
 * call in com.zalvidex.api. It starts from the seed data in backend-seed.json beside this file.
 * The SMS gateway is not rebuilt: each verification code is printed on stdout instead. Nor is
 * the push service: each push to a member who sent a push token is printed, with its notice key.
 *
 * Both hosts share one path space here; every path handed out starts with /api/ and is meant to be
 * put after either host, as the app does. Errors are 4xx replies with {"error": kind, "message"}:
 * 401 unauthorized (no or unknown session token), 403 forbidden, 404 not-found (also a deleted
 * conversation), 400 bad-request, and 422 incorrect-code, invalid-number, title-banned,
 * invalid-title, invalid-content, invalid-email, invalid-invite, incomplete-profile; and, once a
 * test asks for a newer app (requireVersion), 426 upgrade-required or upgrade-available.
 *
 * It listens on 127.0.0.1 only. Start it on port 8080 with
 *   mvn -B -q test-compile exec:java -Dexec.classpathScope=test \
 *       -Dexec.mainClass=com.zalvidex.stub.BackendStub -Dexec.arguments=8080
 * and run the app with -Dzalvidex.backend=http://127.0.0.1:8080 (see com.zalvidex.BackendUrlRewriter).
 * Tests use BackendStub.start(0), baseUrl(), lastCode(phone), lastState(), requireVersion(...) and
 * stop().
 */
package com.zalvidex.stub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * The backend stand-in: an HTTP server on 127.0.0.1 holding people, posts, comments, thanks,
 * notices and settings in memory.
 */
public final class BackendStub {

    private static final Gson GSON = new Gson();
    private static final DateTimeFormatter DATE =
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);
    /** The app sends archive's "after" as Pacific wall-clock time marked 'Z'. */
    private static final ZoneId APP_ZONE = ZoneId.of("America/Los_Angeles");
    private static final Pattern SCHEME = Pattern.compile("scheme=([\\w-]+)");
    private static final String CONVERSATIONS = "/api/conversations";

    // ---- records ------------------------------------------------------------------------------

    static final class Title { String path, name; boolean forbidden; }
    static final class WorkStatus { String path, icon, name; }
    static final class Role { String path, name; }
    static final class SubField { String path, name, icon; final List<Role> roles = new ArrayList<>(); }
    static final class Field { String name; final List<SubField> subFields = new ArrayList<>(); }
    static final class Reason { String path, name, description; boolean positive; }
    static final class Invite { Person inviter; Conversation conversation; }
    static final class Session { String path, token; Person person; }

    static final class Person {
        String path, phone, email, avatar, pushToken, lastPush;
        /** The member is asked to re-onboard (requires-hamlet-onboarding) until a work status is saved. */
        boolean reOnboarding;
        JsonArray contacts = new JsonArray();
        Title title;
        WorkStatus workStatus;
        JsonObject settings;
        final List<SubField> subFields = new ArrayList<>();
        final List<Role> roles = new ArrayList<>();
        final Set<Person> blocked = new HashSet<>();
        final Map<String, Integer> superThanks = new HashMap<>();

        String avatar() {
            return avatar != null ? avatar : subFields.isEmpty() ? "default" : subFields.get(0).icon;
        }
    }

    static final class Setup {
        String path, phone;
        Title title;
        WorkStatus workStatus;
        Person person;
        Invite invite;
        final List<SubField> subFields = new ArrayList<>();
        final List<Role> roles = new ArrayList<>();
    }

    static final class Conversation {
        String path, content;
        Person initiator;
        boolean isPublic, deleted;
        long created;
        Conversation source;
        Remark sourceRemark;
        final List<Person> participants = new ArrayList<>();
        final List<Remark> remarks = new ArrayList<>();
        final Set<Person> thankedBy = new HashSet<>(), hiddenBy = new HashSet<>(),
                archivedBy = new HashSet<>(), flaggedBy = new HashSet<>(), repostedBy = new HashSet<>();
        /** Invitee to inviter. */
        final Map<Person, Person> invitations = new HashMap<>();
        final Map<Person, Long> readAt = new HashMap<>();
    }

    static final class Remark {
        String path, content;
        Conversation conversation;
        Person author;
        Remark inReplyTo;
        long created;
        boolean deleted;
        final Set<Person> thankedBy = new HashSet<>(), flaggedBy = new HashSet<>();
    }

    static final class Notice {
        String path, kind, reason;
        Person to, actor;
        Conversation conversation;
        Remark remark;
        long created;
        boolean tapped, atReplyYou, coComment, handed;
    }

    /** A refused call: the status code and error kind of the reply. */
    static final class Refusal extends RuntimeException {
        final int status;
        final String kind;

        Refusal(int status, String kind, String message) {
            super(message);
            this.status = status;
            this.kind = kind;
        }
    }

    /** One request as the app sends it, and the reply being built for it. */
    static final class Call {
        final String method, path, scheme, token, state, version;
        final Map<String, String> query = new LinkedHashMap<>();
        final JsonObject body;
        int status = 204;
        JsonElement reply;
        final Map<String, String> headers = new LinkedHashMap<>();

        Call(HttpExchange exchange) throws IOException {
            String verb = exchange.getRequestMethod();
            String override = exchange.getRequestHeaders().getFirst("X-HTTP-Method-Override");
            method = "POST".equals(verb) && override != null ? override.toUpperCase() : verb;
            path = exchange.getRequestURI().getRawPath();
            String raw = exchange.getRequestURI().getRawQuery();
            if (raw != null) {
                for (String pair : raw.split("&")) {
                    int eq = pair.indexOf('=');
                    query.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
                }
            }
            List<String> types = new ArrayList<>();
            for (String name : new String[] {"Content-Type", "Accept"}) {
                List<String> values = exchange.getRequestHeaders().get(name);
                if (values != null) types.addAll(values);
            }
            Matcher m = SCHEME.matcher(String.join(",", types));
            scheme = m.find() ? m.group(1) : "";
            String t = exchange.getRequestHeaders().getFirst("x-session-token");
            token = t == null || t.isEmpty() || t.equals("null") ? null : t;
            state = exchange.getRequestHeaders().getFirst("state");
            // User-Agent: package/version/model/release/android
            String[] agent = String.valueOf(exchange.getRequestHeaders().getFirst("User-Agent")).split("/");
            version = agent.length > 1 ? agent[1] : null;
            String text = new String(exchange.getRequestBody().readAllBytes(), UTF_8).trim();
            try {
                JsonElement parsed = text.isEmpty() ? null : JsonParser.parseString(text);
                body = parsed != null && parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
            } catch (RuntimeException e) {
                throw new Refusal(400, "bad-request", "The body is not JSON");
            }
        }

        String str(String key) {
            JsonElement e = body.get(key);
            return e == null || e.isJsonNull() ? null : e.getAsString();
        }

        boolean flag(String key) {
            JsonElement e = body.get(key);
            return e != null && !e.isJsonNull() && e.getAsBoolean();
        }

        void json(JsonElement value) {
            status = 200;
            reply = value;
        }

        void created(String location) {
            status = 201;
            headers.put("location", location);
        }
    }

    // ---- state ----------------------------------------------------------------------------------

    private final SecureRandom random = new SecureRandom();
    private final Map<String, Object> items = new HashMap<>();
    private final List<Title> titles = new ArrayList<>();
    private final List<WorkStatus> workStatuses = new ArrayList<>();
    private final List<Field> fields = new ArrayList<>();
    private final List<Reason> reasons = new ArrayList<>();
    private final List<Person> people = new ArrayList<>();
    private final List<Conversation> conversations = new ArrayList<>();
    private final List<Notice> notices = new ArrayList<>();
    private final List<String> reports = new ArrayList<>();
    private final Map<String, Session> sessions = new HashMap<>();
    private final Map<String, String> handles = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, Invite> invites = new HashMap<>();
    private long lastId;
    private long archiveAfter;
    private int pageSize, remarkPageSize;
    private JsonObject requirements, latest, defaultSettings;
    /** Apps older than this get 426 (null: any version is served); see requireVersion. */
    private String minimumVersion;
    private boolean upgradeForced;
    private String lastState;
    private Person operator;
    private String welcome;

    private final HttpServer server;
    private final String baseUrl;

    private BackendStub(int port) throws IOException {
        seed();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Starts the stand-in on 127.0.0.1 at port (0 picks a free one). */
    public static BackendStub start(int port) throws IOException {
        BackendStub stub = new BackendStub(port);
        log("backend stand-in listening on " + stub.baseUrl);
        return stub;
    }

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
    }

    /** For example http://127.0.0.1:8080; both app hosts are to be pointed here. */
    public String baseUrl() {
        return baseUrl;
    }

    public void stop() {
        server.stop(0);
    }

    /** Each report of a post or comment so far, as "path: reason" (tests only). */
    public synchronized List<String> reports() {
        return new ArrayList<>(reports);
    }

    /** The code last "sent by SMS" to this phone number and not yet used (tests only). */
    public synchronized String lastCode(String phone) {
        return codes.get(digits(phone));
    }

    /** What the member with this phone number last sent as push token, or null (tests only). */
    public synchronized String pushToken(String phone) {
        return people.stream().filter(p -> digits(phone).equals(p.phone)).findFirst()
                .map(p -> p.pushToken).orElse(null);
    }

    /** The notice key ("n") of the last push printed for the member with this phone number (tests only). */
    public synchronized String lastPush(String phone) {
        return people.stream().filter(p -> digits(phone).equals(p.phone)).findFirst()
                .map(p -> p.lastPush).orElse(null);
    }

    /**
     * From now on, calls from an app older than version (or not saying its version) are refused
     * with 426: kind upgrade-required when forced, else upgrade-available. The root and latest
     * calls, which the upgrade prompts make, are still served.
     */
    public synchronized void requireVersion(String version, boolean forced) {
        minimumVersion = version;
        upgradeForced = forced;
    }

    /** The state header (foreground or background) of the last call that had one (tests only). */
    public synchronized String lastState() {
        return lastState;
    }

    private static void log(String line) {
        System.out.println("[backend] " + line);
    }

    // ---- HTTP ----------------------------------------------------------------------------------

    private void handle(HttpExchange exchange) throws IOException {
        int status;
        byte[] out = new byte[0];
        String what = exchange.getRequestMethod() + " " + exchange.getRequestURI();
        try {
            Call call = new Call(exchange);
            what = call.method + " " + exchange.getRequestURI() + " [" + call.scheme + "]";
            synchronized (this) {
                if (call.state != null) lastState = call.state;
                if (minimumVersion != null && !call.path.matches("/api/(latest)?") && older(call.version, minimumVersion)) {
                    throw new Refusal(426, upgradeForced ? "upgrade-required" : "upgrade-available",
                            "Please install the latest version of the app");
                }
                route(call);
            }
            status = call.status;
            if (call.reply != null) out = GSON.toJson(call.reply).getBytes(UTF_8);
            call.headers.forEach(exchange.getResponseHeaders()::set);
        } catch (Refusal r) {
            status = r.status;
            out = GSON.toJson(obj("error", r.kind, "message", r.getMessage())).getBytes(UTF_8);
        } catch (RuntimeException e) {
            status = 500;
            out = GSON.toJson(obj("error", "server-error", "message", String.valueOf(e))).getBytes(UTF_8);
            e.printStackTrace();
        }
        log(what + " -> " + status);
        if (out.length > 0) exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        if (out.length > 0) exchange.getResponseBody().write(out);
        exchange.close();
    }

    private void route(Call c) {
        String[] s = c.path.split("/");
        if (s.length < 2 || !s[1].equals("api") || s.length > 5) throw notFound();
        String top = s.length > 2 ? s[2] : "";
        String item = s.length > 3 ? "/api/" + top + "/" + s[3] : null;
        String key = c.method + " " + top + (item == null ? "" : "/*") + (s.length > 4 ? "/" + s[4] : "");
        switch (key) {
            case "GET ": c.json(root()); break;
            case "GET latest": c.json(latest); break;
            case "GET reasons": c.json(reasons(c)); break;
            case "POST invitation-link": invitationLink(c, null); break;
            case "POST handles": handleToken(c); break;
            case "POST verifications": verification(c); break;
            case "POST authentications": authentication(c, null, null); break;
            case "GET setups/*": c.json(setup(need(item, Setup.class))); break;
            case "PATCH setups/*": patchSetup(c, need(item, Setup.class)); break;
            case "POST setups/*/authentication": authentication(c, need(item, Setup.class), null); break;
            case "POST setups/*/profile": createProfile(c, need(item, Setup.class)); break;
            case "GET sessions/*": c.json(session(ownSession(c, item))); break;
            case "DELETE sessions/*": logout(c, item); break;
            case "POST sessions/*/authentication": authentication(c, null, ownSession(c, item)); break;
            case "GET titles": c.json(titles(c)); break;
            case "POST titles": createTitle(c); break;
            case "GET work-statuses": c.json(obj("work-statuses", map(workStatuses, this::workStatus))); break;
            case "GET career-fields": c.json(careerFields()); break;
            case "GET career-subfields/*/roles":
                c.json(obj("career-roles", map(need(item, SubField.class).roles, this::role))); break;
            case "GET dashboard": c.json(dashboard(viewer(c))); break;
            case "PATCH dashboard": patchDashboard(c, viewer(c)); break;
            case "GET settings": c.json(viewer(c).settings.deepCopy()); break;
            case "PUT settings": putSettings(c, viewer(c)); break;
            case "GET search": c.json(search(c, viewer(c))); break;
            case "GET archive": c.json(archiveCount(c, viewer(c))); break;
            case "GET notices": c.json(notices(c, viewer(c), false)); break;
            case "GET notifications": c.json(notices(c, viewer(c), true)); break;
            case "PATCH notices/*": tapNotice(c, viewer(c), need(item, Notice.class)); break;
            case "POST persons": createPerson(c, viewer(c)); break;
            case "PATCH persons/*": block(c, viewer(c), need(item, Person.class)); break;
            case "POST invites": inviteToApp(c, viewer(c)); break;
            case "POST contacts": uploadContacts(c, viewer(c)); break;
            case "GET contacts": c.json(obj("contacts", viewer(c).contacts)); break;
            case "POST notification-tokens": viewer(c).pushToken = c.str("token"); break;
            case "GET conversations": c.json(listConversations(c, viewer(c))); break;
            case "POST conversations": createConversation(c, viewer(c)); break;
            case "GET conversations/*": c.json(conversation(readable(c, item), viewer(c))); break;
            case "DELETE conversations/*": deleteConversation(c, viewer(c), readable(c, item)); break;
            case "POST conversations/*": postToConversation(c, viewer(c), readable(c, item)); break;
            case "PATCH conversations/*": patchConversation(c, viewer(c), readable(c, item)); break;
            case "GET conversations/*/remarks": c.json(remarks(c, viewer(c), readable(c, item))); break;
            case "POST conversations/*/remarks": postRemark(c, viewer(c), readable(c, item)); break;
            case "PUT conversations/*/mark": readable(c, item).readAt.put(viewer(c), System.currentTimeMillis()); break;
            case "PUT conversations/*/flag": flagConversation(c, viewer(c), readable(c, item)); break;
            case "POST conversations/*/invitation-link": invitationLink(c, readable(c, item)); break;
            case "DELETE remarks/*": deleteRemark(viewer(c), liveRemark(c, item)); break;
            case "POST remarks/*": voteRemark(c, viewer(c), liveRemark(c, item)); break;
            case "PUT remarks/*/flag": flagRemark(c, viewer(c), liveRemark(c, item)); break;
            default:
                throw items.containsKey(item) ? new Refusal(405, "method-not-allowed", key + " is not served") : notFound();
        }
    }

    // ---- sign-in -------------------------------------------------------------------------------

    private JsonObject root() {
        return obj("authentication-url", "/api/authentications",
                "request-verification-url", "/api/verifications",
                "request-handle-url", "/api/handles",
                "reasons-url", "/api/reasons",
                "invitation-link-url", "/api/invitation-link",
                "latest-url", "/api/latest");
    }

    /** origin-code: an anonymous handle for a device. */
    private void handleToken(Call c) {
        String handle = secret();
        handles.put(handle, String.valueOf(c.str("device-id")));
        c.json(obj("handle-token", handle));
    }

    /** verification-request: "sends" a new code to the phone by printing it. */
    private void verification(Call c) {
        String phone = digits(c.str("telephone-number"));
        if (phone.length() < 7 || phone.length() > 15) {
            throw new Refusal(422, "invalid-number", "Not a phone number: " + c.str("telephone-number"));
        }
        String code = String.format("%04d", random.nextInt(10000));
        codes.put(phone, code);
        log("SMS code for " + phone + ": " + code);
    }

    /**
     * sms-authentication (at the root, or at a setup in the invite flow) checks the code;
     * invite-authentication (at the root, or at a session) takes an invitation token.
     */
    private void authentication(Call c, Setup setup, Session session) {
        if (c.scheme.equals("invite-authentication") || c.body.has("token") && !c.body.has("verification-code")) {
            Invite invite = invites.get(String.valueOf(c.str("token")));
            if (invite == null) throw new Refusal(422, "invalid-invite", "Unknown invitation");
            if (session != null) {
                join(session.person, invite);
                authorized(c, session);
            } else {
                Setup s = newSetup();
                s.invite = invite;
                c.created(s.path);
                c.headers.put("x-location-scheme", "setup");
                c.headers.put("x-request-identity", "sms");
            }
            return;
        }
        String phone = digits(c.str("telephone-number"));
        String code = codes.get(phone);
        if (code == null || !code.equals(c.str("verification-code"))) {
            throw new Refusal(422, "incorrect-code", "That code is not the one we sent");
        }
        codes.remove(phone);
        Person person = people.stream().filter(p -> phone.equals(p.phone)).findFirst().orElse(null);
        if (person != null) {
            if (setup != null && setup.invite != null) join(person, setup.invite);
            authorized(c, newSession(person));
            return;
        }
        Setup s = setup != null ? setup : newSetup();
        s.phone = phone;
        c.created(s.path);
        c.headers.put("x-location-scheme", "setup");
    }

    private void authorized(Call c, Session session) {
        c.created(session.path);
        c.headers.put("x-session-token", session.token);
        c.headers.put("x-location-scheme", "session");
    }

    private Setup newSetup() {
        Setup s = new Setup();
        s.path = "/api/setups/" + secret();
        items.put(s.path, s);
        return s;
    }

    private Session newSession(Person person) {
        Session s = new Session();
        s.token = secret();
        s.person = person;
        s.path = register("/api/sessions/", s);
        sessions.put(s.token, s);
        return s;
    }

    private Session ownSession(Call c, String path) {
        Session s = need(path, Session.class);
        if (!s.token.equals(c.token)) throw unauthorized();
        return s;
    }

    private void logout(Call c, String path) {
        Session s = find(path, Session.class);
        if (s == null) return;
        if (!s.token.equals(c.token)) throw unauthorized();
        items.remove(path);
        sessions.remove(s.token);
    }

    private Person viewer(Call c) {
        Session s = c.token == null ? null : sessions.get(c.token);
        if (s == null) throw unauthorized();
        return s.person;
    }

    private JsonObject session(Session s) {
        return obj("authentication-url", s.path + "/authentication",
                "notification-token-url", "/api/notification-tokens",
                "notification-url", "/api/notifications",
                "notices-url", "/api/notices",
                "person-url", "/api/persons",
                "conversations-url", CONVERSATIONS,
                "dashboard-url", "/api/dashboard",
                "archive-url", "/api/archive",
                "search-url", "/api/search",
                "contacts-url", "/api/contacts",
                "settings-url", "/api/settings",
                "invite-other-url", "/api/invites",
                "titles-url", "/api/titles",
                "work-status-list-url", "/api/work-statuses",
                "career-fields-list-url", "/api/career-fields",
                "requires-hamlet-onboarding", s.person.reOnboarding);
    }

    // ---- setup and profile -----------------------------------------------------------------------

    private JsonObject setup(Setup s) {
        return obj("title", s.title == null ? null : title(s.title, false),
                "titles-url", "/api/titles",
                "create-profile-url", s.path + "/profile",
                "authentication-url", s.path + "/authentication",
                "work-status-list-url", "/api/work-statuses",
                "career-fields-list-url", "/api/career-fields",
                "career-subfields", map(s.subFields, this::subField),
                "career-roles", map(s.roles, this::role));
    }

    private void patchSetup(Call c, Setup s) {
        switch (c.scheme) {
            case "title": s.title = allowed(need(c.str("url"), Title.class)); break;
            case "work-status": s.workStatus = need(c.str("url"), WorkStatus.class); break;
            case "roles-subfields": select(c, s.subFields, s.roles); break;
            default: throw new Refusal(400, "bad-request", "Unknown scheme " + c.scheme);
        }
    }

    private void patchDashboard(Call c, Person p) {
        if (c.scheme.equals("roles-subfields")) {
            select(c, p.subFields, p.roles);
        } else if (c.scheme.equals("profile-content")) {
            if (c.str("title-url") != null) p.title = allowed(need(c.str("title-url"), Title.class));
            if (c.str("work-status-url") != null) {
                p.workStatus = need(c.str("work-status-url"), WorkStatus.class);
                p.reOnboarding = false;
            }
        } else {
            throw new Refusal(400, "bad-request", "Unknown scheme " + c.scheme);
        }
    }

    private void select(Call c, List<SubField> subFields, List<Role> roles) {
        subFields.clear();
        roles.clear();
        for (String url : urls(c.body, "career-subfields")) add(subFields, find(url, SubField.class));
        for (String url : urls(c.body, "career-roles")) add(roles, find(url, Role.class));
    }

    /** profile-content at the setup: makes the account and signs it in. */
    private void createProfile(Call c, Setup s) {
        Title title = c.str("title-url") != null ? allowed(need(c.str("title-url"), Title.class)) : s.title;
        WorkStatus status = c.str("work-status-url") != null ? need(c.str("work-status-url"), WorkStatus.class) : s.workStatus;
        if (title == null || status == null) {
            throw new Refusal(422, "incomplete-profile", "A title and a work status are needed");
        }
        if (s.person == null) {
            Person p = newPerson();
            p.phone = s.phone;
            p.subFields.addAll(s.subFields);
            p.roles.addAll(s.roles);
            s.person = p;
            Conversation hello = newConversation(operator, false, welcome, null, null);
            hello.participants.add(p);
            notify(p, "participant-created", operator, hello, null, null, false, false);
            if (s.invite != null) join(p, s.invite);
        }
        s.person.title = title;
        s.person.workStatus = status;
        authorized(c, newSession(s.person));
    }

    /** An invitation to a private conversation makes its taker a participant. */
    private void join(Person p, Invite invite) {
        Conversation x = invite.conversation;
        if (x != null && !x.isPublic && x.initiator != p && !x.participants.contains(p)) {
            x.participants.add(p);
            if (invite.inviter != null) x.invitations.put(p, invite.inviter);
            notify(p, "participant-created", invite.inviter, x, null, null, false, false);
        }
    }

    private Person newPerson() {
        Person p = new Person();
        p.settings = defaultSettings.deepCopy();
        p.path = register("/api/persons/", p);
        people.add(p);
        return p;
    }

    private Title allowed(Title t) {
        if (t.forbidden) throw new Refusal(422, "title-banned", "This title is not allowed");
        return t;
    }

    private JsonObject titles(Call c) {
        String name = c.query.getOrDefault("name", "").trim().toLowerCase();
        Title exact = named(titles, t -> t.name.toLowerCase(), name);
        if (exact != null) return obj("titles", List.of(title(exact, true)));
        return obj("titles", titles.stream().filter(t -> !t.forbidden && t.name.toLowerCase().contains(name))
                .limit(20).map(t -> title(t, false)).collect(Collectors.toList()));
    }

    /** title-content: a title of one's own, unless it is a banned one. */
    private void createTitle(Call c) {
        String name = c.str("name") == null ? "" : c.str("name").trim().replaceAll("\\s+", " ");
        if (name.isEmpty() || name.length() > 256) throw new Refusal(422, "invalid-title", "No title given");
        Title t = named(titles, x -> x.name.toLowerCase(), name.toLowerCase());
        if (t == null) {
            t = new Title();
            t.name = name;
            t.path = register("/api/titles/", t);
            titles.add(t);
        }
        c.created(allowed(t).path);
    }

    private JsonObject careerFields() {
        JsonArray list = new JsonArray();
        for (Field f : fields) {
            List<JsonObject> subs = map(f.subFields, this::subField);
            list.add(obj("name", f.name, "career-subfields", subs));
        }
        return obj("career-fields", list);
    }

    // ---- dashboard, settings, notices --------------------------------------------------------------

    private JsonObject dashboard(Person p) {
        int onPosts = thanksOnPosts(p), onRemarks = thanksOnRemarks(p);
        List<JsonObject> byReason = reasons.stream().filter(r -> r.positive)
                .map(r -> obj("name", r.name, "count", p.superThanks.getOrDefault(r.name, 0),
                        "requirement", requirements.get("reason")))
                .collect(Collectors.toList());
        List<Conversation> mine = live().filter(x -> x.isPublic && x.initiator == p).collect(Collectors.toList());
        List<Conversation> commented = live().filter(x -> x.isPublic && x.initiator != p
                && liveRemarks(x).anyMatch(r -> r.author == p)).collect(Collectors.toList());
        return obj("profile", profile(p),
                "conversation-count", mine.size(),
                "remark-count", live().flatMap(this::liveRemarks).filter(r -> r.author == p).count(),
                "unseen-count-for-conversation", mine.stream().mapToLong(x -> unmarked(x, p)).sum(),
                "unseen-count-for-remark", commented.stream().mapToLong(x -> unmarked(x, p)).sum(),
                "thanks", obj("overall", obj("count", onPosts + onRemarks, "requirement", requirements.get("overall")),
                        "reasons", byReason,
                        "conversation", obj("count", onPosts, "requirement", requirements.get("conversation")),
                        "remark", obj("count", onRemarks, "requirement", requirements.get("remark"))));
    }

    private JsonObject profile(Person p) {
        return obj("title", p.title == null ? null : title(p.title, false),
                "is-highly-thanked", highlyThanked(p),
                "is-influencer", false,
                "work-status", p.workStatus == null ? null : workStatus(p.workStatus),
                "career-subfields", map(p.subFields, this::subField),
                "career-roles", map(p.roles, this::role));
    }

    private void putSettings(Call c, Person p) {
        for (String key : defaultSettings.keySet()) {
            if (c.body.has(key)) p.settings.addProperty(key, c.flag(key));
        }
    }

    /**
     * A notice by key (scheme notice, ?n=), or a list: all of them at notices-url; at
     * notification-url (handOnce) only those not handed to the member before, each handed once.
     */
    private JsonObject notices(Call c, Person p, boolean handOnce) {
        if (c.scheme.equals("notice")) {
            Notice n = find("/api/notices/" + c.query.get("n"), Notice.class);
            if (n == null || n.to != p) throw notFound();
            return notice(n);
        }
        String filter = c.query.getOrDefault("filter", "");
        List<JsonObject> list = new ArrayList<>();
        for (int i = notices.size() - 1; i >= 0; i--) {
            Notice n = notices.get(i);
            boolean kind = filter.equals("thanks") ? n.kind.endsWith("-flagged")
                    : !filter.equals("remarks") || n.kind.equals("remark-posted");
            if (n.to == p && kind && (n.conversation == null || !n.conversation.deleted) && !(handOnce && n.handed)) {
                n.handed |= handOnce;
                list.add(notice(n));
            }
        }
        return obj("notices", list);
    }

    private void tapNotice(Call c, Person p, Notice n) {
        if (n.to != p) throw notFound();
        n.tapped = c.flag("is-tapped");
    }

    private void notify(Person to, String kind, Person actor, Conversation x, Remark r, String reason,
                        boolean atReplyYou, boolean coComment) {
        if (to == null || to == actor || actor != null && to.blocked.contains(actor)) return;
        Notice n = new Notice();
        n.to = to;
        n.kind = kind;
        n.actor = actor;
        n.conversation = x;
        n.remark = r;
        n.reason = reason;
        n.atReplyYou = atReplyYou;
        n.coComment = coComment;
        n.created = System.currentTimeMillis();
        n.path = register("/api/notices/", n);
        notices.add(n);
        // Printed, as the SMS codes are, to be handed to the app by hand.
        if (to.pushToken != null) {
            to.lastPush = n.path.substring(n.path.lastIndexOf('/') + 1);
            log("push to " + to.pushToken + ": n=" + to.lastPush);
        }
    }

    private JsonObject search(Call c, Person p) {
        String cnv = c.query.getOrDefault("cnv", "");
        Conversation x = find(cnv, Conversation.class);
        if (x == null) x = find(CONVERSATIONS + "/" + cnv, Conversation.class);
        boolean found = x != null && canRead(x, p);
        return obj("parameters", obj("cnv", cnv), "results", found ? obj("conversation-url", x.path) : null);
    }

    /** Public posts moved to history (archiveAfter after they were made) since "after". */
    private JsonObject archiveCount(Call c, Person p) {
        long after;
        try {
            String text = c.query.getOrDefault("after", "").replace("Z", "");
            after = LocalDateTime.parse(text).atZone(APP_ZONE).toInstant().toEpochMilli();
        } catch (DateTimeParseException e) {
            throw new Refusal(400, "bad-request", "after is not a date");
        }
        long now = System.currentTimeMillis();
        long count = live().filter(x -> x.isPublic && shown(x, p))
                .map(x -> x.created + archiveAfter).filter(t -> t > after && t <= now).count();
        return obj("count", count);
    }

    // ---- conversations -------------------------------------------------------------------------

    private JsonObject listConversations(Call c, Person p) {
        Map<String, String> q = c.query;
        boolean isPublic = !"private".equals(q.get("filter"));
        boolean initiated = "true".equals(q.get("initiated")), remarked = "true".equals(q.get("remarked"));
        Comparator<Conversation> order = "thanked".equals(q.get("sort"))
                ? Comparator.comparingInt((Conversation x) -> -x.thankedBy.size()).thenComparingLong(x -> -updated(x))
                : q.containsKey("sort") || !isPublic ? Comparator.comparingLong(x -> -updated(x))
                : Comparator.comparingLong(x -> -x.created);
        List<Conversation> all = live().filter(x -> x.isPublic == isPublic && (isPublic || member(x, p)))
                .filter(x -> initiated ? x.initiator == p
                        : remarked ? liveRemarks(x).anyMatch(r -> r.author == p)
                        : shown(x, p) && (!q.containsKey("archive") || archived(x, p) == "true".equals(q.get("archive"))))
                .sorted(order).collect(Collectors.toList());
        JsonObject reply = new JsonObject();
        reply.add("conversations", GSON.toJsonTree(map(page(c, all, pageSize, reply), x -> conversation(x, p))));
        reply.add("parameters", obj("filter", q.get("filter"), "sort", q.get("sort"),
                "archive", "true".equals(q.get("archive")), "remarked", remarked, "initiated", initiated));
        return reply;
    }

    /** One page of all; puts "paging" in reply: count = page size, next = the next page's path. */
    private <T> List<T> page(Call c, List<T> all, int size, JsonObject reply) {
        int number = Math.max(1, parseInt(c.query.get("page")));
        int from = Math.min(all.size(), (number - 1) * size), to = Math.min(all.size(), number * size);
        String next = null;
        if (to - from == size) {
            Map<String, String> q = new LinkedHashMap<>(c.query);
            q.put("page", String.valueOf(number + 1));
            next = c.path + "?" + q.entrySet().stream()
                    .map(e -> URLEncoder.encode(e.getKey(), UTF_8) + "=" + URLEncoder.encode(e.getValue(), UTF_8))
                    .collect(Collectors.joining("&"));
        }
        reply.add("paging", obj("count", size, "next", next));
        return all.subList(from, to);
    }

    /** conversation-content: a public post, a repost (public with a source) or a private message. */
    private void createConversation(Call c, Person p) {
        JsonObject src = c.body.has("source") && c.body.get("source").isJsonObject() ? c.body.getAsJsonObject("source") : new JsonObject();
        Conversation source = src.has("conversation-url") ? readable(c, src.get("conversation-url").getAsString()) : null;
        // A repost's own words are optional.
        String content = source == null || !c.flag("is-public") ? content(c) : c.str("content") == null ? "" : c.str("content").trim();
        Remark remark = src.has("remark-url") ? need(src.get("remark-url").getAsString(), Remark.class) : null;
        Conversation x = newConversation(p, c.flag("is-public"), content, source, remark);
        if (x.isPublic && source != null) {
            source.repostedBy.add(p);
            notify(source.initiator, "conversation-approved", p, source, null, null, false, false);
        } else if (!x.isPublic && (source != null || remark != null)) {
            Person to = remark != null ? remark.author : source.initiator;
            if (to != p) x.participants.add(to);
            notify(to, "participant-created", p, x, null, null, false, false);
        }
        c.created(x.path);
    }

    private Conversation newConversation(Person by, boolean isPublic, String content, Conversation source, Remark remark) {
        Conversation x = new Conversation();
        x.initiator = by;
        x.isPublic = isPublic;
        x.content = content;
        x.source = source;
        x.sourceRemark = remark;
        x.created = System.currentTimeMillis();
        x.path = register(CONVERSATIONS + "/", x);
        conversations.add(x);
        return x;
    }

    /** POST on a conversation: vote (thanks or not), or person (add a participant). */
    private void postToConversation(Call c, Person p, Conversation x) {
        if (c.scheme.equals("person") || c.body.has("person-url")) {
            Person invitee = need(c.str("person-url"), Person.class);
            if (invitee != x.initiator && !x.participants.contains(invitee)) {
                if (!x.isPublic) x.participants.add(invitee);
                x.invitations.put(invitee, p);
                notify(invitee, "participant-created", p, x, null, null, false, false);
            }
        } else if ("thanks".equals(c.str("vote"))) {
            thank(p, x.thankedBy, x.initiator, x, null, null);
        } else {
            x.thankedBy.remove(p);
        }
    }

    private void patchConversation(Call c, Person p, Conversation x) {
        if (c.body.has("is-hidden")) toggle(x.hiddenBy, p, c.flag("is-hidden"));
        if (c.body.has("is-archived")) toggle(x.archivedBy, p, c.flag("is-archived"));
    }

    private void deleteConversation(Call c, Person p, Conversation x) {
        if (x.initiator == p) {
            x.deleted = true;
        } else if (x.participants.remove(p)) {
            log(p.path + " left " + x.path);
        } else {
            throw new Refusal(403, "forbidden", "Only its author can delete a post");
        }
    }

    private void flagConversation(Call c, Person p, Conversation x) {
        Reason reason = find(c.str("reason-url"), Reason.class);
        if (reason != null && reason.positive) {
            superThank(p, x.thankedBy, x.initiator, x, null, reason);
        } else {
            x.flaggedBy.add(p);
            reports.add(x.path + ": " + (reason == null ? "no reason" : reason.name));
            log(x.path + " reported: " + (reason == null ? "no reason" : reason.name));
        }
    }

    private JsonObject conversation(Conversation x, Person p) {
        List<Remark> rs = liveRemarks(x).collect(Collectors.toList());
        long unmarked = unmarked(x, p);
        Conversation origin = x.sourceRemark != null ? x.sourceRemark.conversation : x.source;
        JsonObject source = origin == null ? null : obj("conversation-summary", obj("conversation-url", origin.path,
                        "content", origin.content, "initiator-title", titleName(origin.initiator)),
                "remark-url", x.sourceRemark == null ? null : x.sourceRemark.path);
        return obj("conversation-url", x.path,
                "is-public", x.isPublic,
                "content", x.content,
                "thank-count", x.thankedBy.size(),
                "has-thanked", x.thankedBy.contains(p),
                "flag-url", x.path + "/flag",
                "is-archived", archived(x, p),
                "mark-url", x.path + "/mark",
                "remarks-url", x.path + "/remarks",
                "last-remark-content", rs.isEmpty() ? x.content : rs.get(rs.size() - 1).content,
                "remark-count", rs.size(),
                "unmarked-remark-count", unmarked,
                "repost-count", x.repostedBy.size(),
                "invitee-count", x.invitations.size(),
                "has-remark", rs.stream().anyMatch(r -> r.author == p),
                "has-reposted", x.repostedBy.contains(p),
                "has-invited", x.invitations.containsValue(p),
                "is-read", unmarked == 0 && (x.initiator == p || x.readAt.containsKey(p)),
                "created", date(x.created),
                "updated", date(updated(x)),
                "invitation-link-url", x.path + "/invitation-link",
                "is-hidden", x.hiddenBy.contains(p),
                "initiator", author(x.initiator, p),
                "source", source,
                "participants", map(x.participants, a -> author(a, p)));
    }

    // ---- remarks -------------------------------------------------------------------------------

    private JsonObject remarks(Call c, Person p, Conversation x) {
        List<Remark> all = liveRemarks(x).filter(r -> !r.flaggedBy.contains(p)).collect(Collectors.toList());
        Remark after = find(c.query.get("after"), Remark.class);
        if (after != null) all.removeIf(r -> x.remarks.indexOf(r) <= x.remarks.indexOf(after));
        JsonObject reply = new JsonObject();
        List<Remark> shown = page(c, all, remarkPageSize, reply);
        reply.add("remarks", GSON.toJsonTree(map(shown, r -> remark(r, p))));
        JsonObject paging = reply.getAsJsonObject("paging");
        if (paging.get("next").isJsonNull()) {
            // The last page's next asks for the remarks after it: the private thread polls it.
            Remark last = shown.isEmpty() ? after : shown.get(shown.size() - 1);
            String next = x.path + "/remarks" + (last == null ? "" : "?after=" + URLEncoder.encode(last.path, UTF_8));
            paging.addProperty("next", next);
        }
        Long read = x.readAt.get(p);
        if (read != null) reply.addProperty("last-read-at", date(read));
        return reply;
    }

    /** remark-content: a comment, or a reply to one (in-reply-to); tells those it concerns. */
    private void postRemark(Call c, Person p, Conversation x) {
        Remark parent = c.str("in-reply-to") == null ? null : need(c.str("in-reply-to"), Remark.class);
        Remark r = new Remark();
        r.conversation = x;
        r.author = p;
        r.content = content(c);
        r.inReplyTo = parent;
        r.created = System.currentTimeMillis();
        r.path = register("/api/remarks/", r);
        x.remarks.add(r);
        x.readAt.put(p, r.created);
        Set<Person> told = new HashSet<>(List.of(p));
        if (parent != null && told.add(parent.author)) notify(parent.author, "remark-posted", p, x, r, null, true, false);
        if (told.add(x.initiator)) notify(x.initiator, "remark-posted", p, x, r, null, false, false);
        for (Person member : x.participants) {
            if (told.add(member)) notify(member, "remark-posted", p, x, r, null, false, false);
        }
        for (Remark other : x.remarks) {
            if (x.isPublic && !other.deleted && told.add(other.author)) {
                notify(other.author, "remark-posted", p, x, r, null, false, true);
            }
        }
        c.created(r.path);
    }

    private void deleteRemark(Person p, Remark r) {
        if (r.author != p) throw new Refusal(403, "forbidden", "Only its author can delete a comment");
        r.deleted = true;
    }

    private void voteRemark(Call c, Person p, Remark r) {
        if ("thanks".equals(c.str("vote"))) {
            thank(p, r.thankedBy, r.author, r.conversation, r, null);
        } else {
            r.thankedBy.remove(p);
        }
    }

    private void flagRemark(Call c, Person p, Remark r) {
        Reason reason = find(c.str("reason-url"), Reason.class);
        if (reason != null && reason.positive) {
            superThank(p, r.thankedBy, r.author, r.conversation, r, reason);
        } else {
            r.flaggedBy.add(p);
            reports.add(r.path + ": " + (reason == null ? "no reason" : reason.name));
            log(r.path + " reported: " + (reason == null ? "no reason" : reason.name));
        }
    }

    private Remark liveRemark(Call c, String path) {
        Remark r = need(path, Remark.class);
        if (r.deleted || !canRead(r.conversation, viewer(c))) throw notFound();
        return r;
    }

    private JsonObject remark(Remark r, Person p) {
        Long read = r.conversation.readAt.get(p);
        return obj("remark-url", r.path,
                "in-reply-to", r.inReplyTo == null ? null : r.inReplyTo.path,
                "content", r.content,
                "thank-count", r.thankedBy.size(),
                "has-thanked", r.thankedBy.contains(p),
                "is-read", r.author == p || read != null && r.created <= read,
                "flag-url", r.path + "/flag",
                "created", date(r.created),
                "author", author(r.author, p));
    }

    // ---- thanks, people, invitations -----------------------------------------------------------

    private void thank(Person p, Set<Person> thankedBy, Person owner, Conversation x, Remark r, String reason) {
        boolean wasHighlyThanked = highlyThanked(owner);
        if (!thankedBy.add(p) && reason == null) return;
        notify(owner, r == null ? "conversation-flagged" : "remark-flagged", p, x, r, reason, false, false);
        if (!wasHighlyThanked && highlyThanked(owner)) {
            notify(owner, "account-highly-thanked-changed", null, null, null, null, false, false);
        }
    }

    /** A positive flag: thanks with a reason, counted on the owner's dashboard. */
    private void superThank(Person p, Set<Person> thankedBy, Person owner, Conversation x, Remark r, Reason reason) {
        owner.superThanks.merge(reason.name, 1, Integer::sum);
        thank(p, thankedBy, owner, x, r, reason.name);
    }

    private int thanksOnPosts(Person p) {
        return live().filter(x -> x.initiator == p).mapToInt(x -> x.thankedBy.size()).sum();
    }

    private int thanksOnRemarks(Person p) {
        return live().flatMap(this::liveRemarks).filter(r -> r.author == p).mapToInt(r -> r.thankedBy.size()).sum();
    }

    private boolean highlyThanked(Person p) {
        return p != operator && thanksOnPosts(p) + thanksOnRemarks(p) >= requirements.get("overall").getAsInt();
    }

    private void block(Call c, Person p, Person other) {
        if (other == p) throw new Refusal(422, "bad-request", "You can't block yourself");
        toggle(p.blocked, other, c.flag("is-blocked"));
    }

    /** person: the person with this e-mail address (made if new); the body's one string is it. */
    private void createPerson(Call c, Person p) {
        String email = c.body.entrySet().stream().filter(e -> e.getValue().isJsonPrimitive())
                .map(e -> e.getValue().getAsString().trim()).findFirst().orElse("");
        if (!email.contains("@")) throw new Refusal(422, "invalid-email", "Not an e-mail address: " + email);
        Person person = people.stream().filter(x -> email.equalsIgnoreCase(x.email)).findFirst().orElse(null);
        if (person == null) {
            person = newPerson();
            person.email = email;
        }
        c.created(person.path);
    }

    /** The address book replaces the one sent before. */
    private void uploadContacts(Call c, Person p) {
        JsonElement list = c.body.get("contacts");
        p.contacts = list != null && list.isJsonArray() ? list.getAsJsonArray() : new JsonArray();
        log(p.path + " sent " + p.contacts.size() + " contacts");
    }

    /** Dotted version numbers, compared part by part; an unknown version is older than any. */
    private static boolean older(String version, String than) {
        if (version == null || !version.matches("\\d+(\\.\\d+)*")) return true;
        String[] a = version.split("\\."), b = than.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? Integer.parseInt(a[i]) : 0, y = i < b.length ? Integer.parseInt(b[i]) : 0;
            if (x != y) return x < y;
        }
        return false;
    }

    private void inviteToApp(Call c, Person p) {
        Person invitee = need(c.str("person-url"), Person.class);
        log("invitation to join sent to " + (invitee.email != null ? invitee.email : invitee.path) + " from " + p.path);
    }

    /** A share link; its last segment is the token that invite-authentication takes back. */
    private void invitationLink(Call c, Conversation x) {
        Invite invite = new Invite();
        Session s = c.token == null ? null : sessions.get(c.token);
        invite.inviter = s == null ? null : s.person;
        invite.conversation = x;
        String code = secret().substring(0, 12);
        invites.put(code, invite);
        c.created(baseUrl + "/invite/" + code);
    }

    private JsonObject author(Person a, Person viewer) {
        return obj("url", a.path, "title", titleName(a), "avatar", a.avatar(),
                "is-highly-thanked", highlyThanked(a), "is-user", a == viewer,
                "is-blocked", viewer != null && viewer.blocked.contains(a));
    }

    // ---- rules shared by the lists ---------------------------------------------------------------

    private Stream<Conversation> live() {
        return conversations.stream().filter(x -> !x.deleted);
    }

    private Stream<Remark> liveRemarks(Conversation x) {
        return x.remarks.stream().filter(r -> !r.deleted);
    }

    private boolean member(Conversation x, Person p) {
        return x.initiator == p || x.participants.contains(p);
    }

    private boolean canRead(Conversation x, Person p) {
        return !x.deleted && (x.isPublic || member(x, p));
    }

    /** Left out of the viewer's lists: hidden, reported, or by someone the viewer blocked. */
    private boolean shown(Conversation x, Person p) {
        return !x.hiddenBy.contains(p) && !x.flaggedBy.contains(p) && !p.blocked.contains(x.initiator);
    }

    private boolean archived(Conversation x, Person p) {
        return x.archivedBy.contains(p) || x.isPublic && System.currentTimeMillis() - x.created > archiveAfter;
    }

    private long unmarked(Conversation x, Person p) {
        Long read = x.readAt.get(p);
        return liveRemarks(x).filter(r -> r.author != p && (read == null || r.created > read)).count();
    }

    private long updated(Conversation x) {
        return liveRemarks(x).mapToLong(r -> r.created).max().orElse(x.created);
    }

    private Conversation readable(Call c, String path) {
        Conversation x = need(path, Conversation.class);
        if (!canRead(x, viewer(c))) throw notFound();
        return x;
    }

    private String content(Call c) {
        String content = c.str("content") == null ? "" : c.str("content").trim();
        if (content.isEmpty()) throw new Refusal(422, "invalid-content", "Nothing to post");
        return content;
    }

    // ---- JSON of catalogue items ---------------------------------------------------------------

    private JsonObject reasons(Call c) {
        String positive = c.query.get("is_positive");
        return obj("reasons", reasons.stream()
                .filter(r -> positive == null || r.positive == Boolean.parseBoolean(positive))
                .map(r -> obj("reason-url", r.path, "name", r.name, "description", r.description, "is_positive", r.positive))
                .collect(Collectors.toList()));
    }

    private JsonObject title(Title t, boolean exact) {
        return obj("url", t.path, "name", t.name, "is-exact-match", exact, "is-forbidden", t.forbidden);
    }

    private JsonObject workStatus(WorkStatus w) {
        return obj("url", w.path, "icon", w.icon, "name", w.name);
    }

    private JsonObject subField(SubField s) {
        return obj("url", s.path, "name", s.name, "icon", s.icon, "roles-url", s.path + "/roles");
    }

    private JsonObject role(Role r) {
        return obj("url", r.path, "name", r.name);
    }

    private JsonObject notice(Notice n) {
        Conversation x = n.conversation;
        return obj("notice-url", n.path, "kind", n.kind, "created", date(n.created), "is-tapped", n.tapped,
                "conversation-url", x == null ? null : x.path,
                "remark-url", n.remark == null ? null : n.remark.path,
                "at-reply-you", n.atReplyYou, "co-comment", n.coComment,
                "title", n.actor == null ? null : titleName(n.actor), "reason", n.reason,
                "is-public", x != null && x.isPublic, "is-archived", x != null && archived(x, n.to));
    }

    private static String titleName(Person p) {
        return p.title == null ? "" : p.title.name;
    }

    // ---- helpers -------------------------------------------------------------------------------

    private String register(String prefix, Object item) {
        String path = prefix + (++lastId);
        items.put(path, item);
        return path;
    }

    /** The item at this path; a full URL on either host, or with a query, is taken as its path. */
    private <T> T find(String url, Class<T> type) {
        if (url == null) return null;
        String path = url.replaceFirst("^[a-z]+://[^/]+", "").replaceFirst("\\?.*$", "");
        Object item = items.get(path);
        return type.isInstance(item) ? type.cast(item) : null;
    }

    private <T> T need(String url, Class<T> type) {
        T item = find(url, type);
        if (item == null) throw notFound();
        return item;
    }

    private static <T> T named(List<T> list, Function<T, String> name, String wanted) {
        return list.stream().filter(x -> name.apply(x).equals(wanted)).findFirst().orElse(null);
    }

    private static <T> void add(List<T> list, T item) {
        if (item != null && !list.contains(item)) list.add(item);
    }

    private static <T> void toggle(Set<T> set, T item, boolean on) {
        if (on) set.add(item); else set.remove(item);
    }

    private static List<String> urls(JsonObject body, String key) {
        List<String> urls = new ArrayList<>();
        if (body.has(key) && body.get(key).isJsonArray()) {
            for (JsonElement e : body.getAsJsonArray(key)) {
                if (e.isJsonObject() && e.getAsJsonObject().has("url")) urls.add(e.getAsJsonObject().get("url").getAsString());
            }
        }
        return urls;
    }

    private static <T> List<JsonObject> map(List<T> list, Function<T, JsonObject> f) {
        return list.stream().map(f).collect(Collectors.toList());
    }

    private static JsonObject obj(Object... keysAndValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            Object v = keysAndValues[i + 1];
            o.add((String) keysAndValues[i], v == null ? JsonNull.INSTANCE : v instanceof JsonElement ? (JsonElement) v : GSON.toJsonTree(v));
        }
        return o;
    }

    private static String date(long millis) {
        return DATE.format(Instant.ofEpochMilli(millis));
    }

    private static String digits(String phone) {
        return phone == null ? "" : phone.replaceAll("[^0-9]", "");
    }

    private static int parseInt(String s) {
        try {
            return s == null ? 1 : Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, UTF_8);
    }

    private String secret() {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder hex = new StringBuilder();
        for (byte b : bytes) hex.append(String.format("%02x", b));
        return hex.toString();
    }

    private static Refusal notFound() {
        return new Refusal(404, "not-found", "No such thing here");
    }

    private static Refusal unauthorized() {
        return new Refusal(401, "unauthorized", "No valid session token");
    }

    // ---- seed ----------------------------------------------------------------------------------

    private void seed() throws IOException {
        JsonObject d;
        try (InputStreamReader in = new InputStreamReader(BackendStub.class.getResourceAsStream("backend-seed.json"), UTF_8)) {
            d = JsonParser.parseReader(in).getAsJsonObject();
        }
        archiveAfter = d.get("archive-after-hours").getAsLong() * 3_600_000L;
        pageSize = d.get("page-size").getAsInt();
        remarkPageSize = d.get("remark-page-size").getAsInt();
        requirements = d.getAsJsonObject("requirements");
        latest = d.getAsJsonObject("latest");
        defaultSettings = d.getAsJsonObject("settings");
        for (JsonElement e : d.getAsJsonArray("titles")) {
            Title t = GSON.fromJson(e, Title.class);
            t.path = register("/api/titles/", t);
            titles.add(t);
        }
        for (JsonElement e : d.getAsJsonArray("work-statuses")) {
            WorkStatus w = GSON.fromJson(e, WorkStatus.class);
            w.path = register("/api/work-statuses/", w);
            workStatuses.add(w);
        }
        for (JsonElement e : d.getAsJsonArray("career-fields")) {
            Field f = new Field();
            f.name = e.getAsJsonObject().get("name").getAsString();
            for (JsonElement se : e.getAsJsonObject().getAsJsonArray("subfields")) {
                SubField s = new SubField();
                s.name = se.getAsJsonObject().get("name").getAsString();
                s.icon = se.getAsJsonObject().get("icon").getAsString();
                s.path = register("/api/career-subfields/", s);
                for (JsonElement re : se.getAsJsonObject().getAsJsonArray("roles")) {
                    Role r = new Role();
                    r.name = re.getAsString();
                    r.path = register("/api/career-roles/", r);
                    s.roles.add(r);
                }
                f.subFields.add(s);
            }
            fields.add(f);
        }
        for (JsonElement e : d.getAsJsonArray("reasons")) {
            Reason r = GSON.fromJson(e, Reason.class);
            r.path = register("/api/reasons/", r);
            reasons.add(r);
        }
        JsonObject op = d.getAsJsonObject("operator");
        operator = newPerson();
        operator.title = new Title();
        operator.title.name = op.get("title").getAsString();
        operator.avatar = op.get("avatar").getAsString();
        welcome = op.get("welcome").getAsString();
        List<Person> seeded = new ArrayList<>();
        for (JsonElement e : d.getAsJsonArray("people")) {
            JsonObject o = e.getAsJsonObject();
            Person p = newPerson();
            p.title = named(titles, t -> t.name, o.get("title").getAsString());
            p.workStatus = named(workStatuses, w -> w.name, o.get("work-status").getAsString());
            List<SubField> allSubFields = fields.stream().flatMap(f -> f.subFields.stream()).collect(Collectors.toList());
            for (JsonElement s : o.getAsJsonArray("subfields")) add(p.subFields, named(allSubFields, x -> x.name, s.getAsString()));
            for (JsonElement r : o.getAsJsonArray("roles")) {
                add(p.roles, named(allSubFields.stream().flatMap(x -> x.roles.stream()).collect(Collectors.toList()), x -> x.name, r.getAsString()));
            }
            p.phone = o.has("phone") ? o.get("phone").getAsString() : null;
            p.reOnboarding = o.has("re-onboarding") && o.get("re-onboarding").getAsBoolean();
            seeded.add(p);
        }
        long now = System.currentTimeMillis();
        for (JsonElement e : d.getAsJsonArray("posts")) {
            JsonObject o = e.getAsJsonObject();
            Conversation x = newConversation(seeded.get(o.get("by").getAsInt()), true, o.get("content").getAsString(), null, null);
            x.created = now - o.get("hours-ago").getAsLong() * 3_600_000L;
            for (JsonElement t : o.getAsJsonArray("thanked-by")) x.thankedBy.add(seeded.get(t.getAsInt()));
            for (JsonElement re : o.getAsJsonArray("remarks")) {
                JsonObject ro = re.getAsJsonObject();
                Remark r = new Remark();
                r.conversation = x;
                r.author = seeded.get(ro.get("by").getAsInt());
                r.content = ro.get("content").getAsString();
                r.created = x.created + ro.get("minutes-after").getAsLong() * 60_000L;
                r.path = register("/api/remarks/", r);
                x.remarks.add(r);
            }
        }
    }
}
