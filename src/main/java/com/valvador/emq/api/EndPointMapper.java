package com.valvador.emq.api;

import com.valvador.emq.launcher.EQManager;

import java.util.EnumMap;
import java.util.Map;

/**
 * Where the quoting service lives for each environment, and the REST paths it serves. The base URL
 * of an environment can be replaced, e.g. to point a test run at a local server.
 */
public final class EndPointMapper {

    public static final String RANGE_IMAGE_URL = "https://images.emq.example/ranges/";
    public static final String WISER_IMAGE_URL = "https://images.emq.example/wiser/";

    public static final String COUNTRY = "countries/%s?language=%s";
    public static final String QUESTIONS = "questions/%s/%s";
    public static final String ROOMS = "rooms/%s/%s";
    public static final String RANGES = "ranges/%s/%s";
    public static final String QUOTATION_FILE = "quotation/%s";
    public static final String QUOTATION_OVERVIEW = "quotation/overview";
    public static final String OTHER_MATERIALS_CATEGORIES = "materials/categories/%s/%s";
    public static final String ADD_MATERIALS = "materials/%s/%s/%s";

    private static final Map<EQManager.Environment, String> BASE_URLS = new EnumMap<>(EQManager.Environment.class);

    static {
        BASE_URLS.put(EQManager.Environment.SQE, "https://sqe.emq.example/api/");
        BASE_URLS.put(EQManager.Environment.PREPROD, "https://preprod.emq.example/api/");
        BASE_URLS.put(EQManager.Environment.PROD, "https://emq.example/api/");
        // this machine: the backend stand-in on its local port
        BASE_URLS.put(EQManager.Environment.LOCAL, "http://127.0.0.1:" + Integer.getInteger("backend.port", 8765) + "/emq/");
    }

    private EndPointMapper() {
    }

    public static synchronized void setBaseUrl(EQManager.Environment env, String baseUrl) {
        BASE_URLS.put(env, baseUrl.endsWith("/") ? baseUrl : baseUrl + "/");
    }

    /** The base URL of the environment set at init, PROD when none is set. */
    public static synchronized String getBaseUrl() {
        EQManager.Environment env = EQManager.getEnv();
        return BASE_URLS.get(env != null ? env : EQManager.Environment.PROD);
    }

    public static String url(String path, Object... args) {
        return getBaseUrl() + String.format(path, args);
    }
}
