/*
 * Runs service requests on a shared thread pool and posts each outcome to the main thread through
 * the IServiceResponseHandler given at construction. The GET helpers build URLs from the stored
 * country and language and pass them to get. Every request path, GET or POST, ends in run, which
 * tracks the task in a static map keyed by the request's tag or by a generated key. Because the
 * pool and the map are static, the cancel methods reach tasks started by any instance.
 */
package com.valvador.emq.utils;

import android.os.Handler;
import android.os.Looper;

import com.valvador.emq.api.EndPointMapper;
import com.valvador.networklib.IServiceResponseHandler;
import com.valvador.networklib.RequestObject;
import com.valvador.networklib.RestfulServiceHandler;
import com.valvador.networklib.ServiceResponse;
import com.valvador.networklib.listener.IProgressListener;

import java.io.File;
import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Calls the quoting service off the main thread and hands each answer back on the main thread to
 * the handler given at construction. Calls started with a tag can be cancelled by that tag.
 */
public class ServiceHandlerUtil {

    /**
     * Shared by all instances; a cached pool adds threads rather than queueing calls.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    /**
     * Holds one task per key so a task can be cancelled by its tag; an entry leaves when its task
     * ends or is cancelled here.
     */
    private static final Map<String, Future<?>> RUNNING = new ConcurrentHashMap<>();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final IServiceResponseHandler handler;
    /**
     * Read when each call is made; before setBaseInfo runs they are null.
     */
    private String country;
    private String language;

    public ServiceHandlerUtil(IServiceResponseHandler handler) {
        this.handler = handler;
    }

    public void setBaseInfo(String country, String language) {
        this.country = country;
        this.language = language;
    }

    public void getCountryData(String requestType) {
        get(new RequestObject(requestType, country), EndPointMapper.url(EndPointMapper.COUNTRY, country, language));
    }

    public void getQuestionsPerCountry() {
        get(new RequestObject("QUESTIONS", country), EndPointMapper.url(EndPointMapper.QUESTIONS, country, language));
    }

    public void getRoomsPerCountry() {
        get(new RequestObject("ROOMS", country), EndPointMapper.url(EndPointMapper.ROOMS, country, language));
    }

    public void getRangeDataPerCountry() {
        get(new RequestObject("RANGES", country), EndPointMapper.url(EndPointMapper.RANGES, country, language));
    }

    public void getOtherMaterialCategories(RequestObject request) {
        get(request, EndPointMapper.url(EndPointMapper.OTHER_MATERIALS_CATEGORIES, country, language));
    }

    public void getAddMaterialCategories(RequestObject request) {
        get(request, EndPointMapper.url(EndPointMapper.ADD_MATERIALS, country, language, request.getId()));
    }

    /** Posts the quote document and stores the returned pdf or xls file as the request describes. */
    public void getQuotationFileStream(Object document, RequestObject request, String fileType, IProgressListener progress) {
        String url = EndPointMapper.url(EndPointMapper.QUOTATION_FILE, fileType);
        run(request, () -> {
            RestfulServiceHandler service = new RestfulServiceHandler(null, headers());
            File file = service.doPostFileOperation(url, document, null, request, progress);
            // Success needs a non-null file that exists; otherwise the error carries only the HTTP
            // status, not a body.
            if (file != null && file.exists()) {
                MAIN.post(() -> handler.onServiceResponse(request, file));
            } else {
                MAIN.post(() -> handler.onErrorResponse("HTTP " + service.status, request));
            }
        });
    }

    /** Posts the quote document and hands back the priced overview the service computes. */
    public void getOverviewFileStream(Object document, RequestObject request, String tag) {
        // A tag already on the request wins over the argument.
        if (request.getTag() == null) {
            request.setTag(tag);
        }
        String url = EndPointMapper.url(EndPointMapper.QUOTATION_OVERVIEW);
        run(request, () -> {
            RestfulServiceHandler service = new RestfulServiceHandler(null, headers());
            String body = service.doPostOperation(url, document, null);
            deliver(service.status, body, request);
        });
    }

    /**
     * Cancels with interruption and removes every tracked task; a task not yet started then never
     * runs.
     */
    public static void interruptServiceCall() {
        for (Iterator<Future<?>> it = RUNNING.values().iterator(); it.hasNext(); ) {
            it.next().cancel(true);
            it.remove();
        }
    }

    public static void interruptServiceCall(String tag) {
        // A null or unknown tag does nothing.
        Future<?> future = tag != null ? RUNNING.remove(tag) : null;
        if (future != null) {
            future.cancel(true);
        }
    }

    private void get(RequestObject request, String url) {
        run(request, () -> {
            RestfulServiceHandler service = new RestfulServiceHandler(null, headers());
            String body = service.doGetOperation(url, null);
            deliver(service.status, body, request);
        });
    }

    private void deliver(int status, String body, RequestObject request) {
        // Only 200 counts as success; a 204 or a 404, for example, goes to onErrorResponse with
        // the body.
        if (status == HttpURLConnection.HTTP_OK) {
            MAIN.post(() -> handler.onServiceResponse(new ServiceResponse(body), request));
        } else {
            MAIN.post(() -> handler.onErrorResponse(body, request));
        }
    }

    private interface Call {
        void run() throws Exception;
    }

    private void run(RequestObject request, Call call) {
        // Without a tag each key is unique: type ROOMS, id NL and nanoTime 5000 give
        // "ROOMS:NL:5000". Reusing a tag replaces the earlier entry, so cancelling by that tag
        // reaches only the newest task.
        String key = request.getTag() != null ? request.getTag() : request.getRequestType() + ":" + request.getId() + ":" + System.nanoTime();
        // Lets the task body name its own task, which a lambda cannot do with a local variable
        // assigned afterwards; it is set before the task is queued.
        AtomicReference<Future<?>> self = new AtomicReference<>();
        FutureTask<Void> task = new FutureTask<>(() -> {
            try {
                call.run();
            } catch (Exception e) {
                LogUtil.e("ServiceHandlerUtil", e);
                MAIN.post(() -> handler.onErrorResponse(e, request));
            } finally {
                // Removes the entry only while it still maps to this task, so an older task
                // sharing the tag cannot drop a newer task's entry.
                RUNNING.remove(key, self.get());
            }
            return null;
        });
        self.set(task);
        // Registered before execution so that even a task that ends at once finds its entry to
        // remove.
        RUNNING.put(key, task);
        EXECUTOR.execute(task);
    }

    private static HashMap<String, String> headers() {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json");
        headers.put("Accept", "application/json");
        return headers;
    }
}
