// Stand-in for the projects and mySE order/price APIs (part of the backend stand-in, not served here):
// projects (carts) are stored under /project by their "_id" (POST adds, PUT replaces, DELETE
// /project/{id} removes) as the signed-in user's ("ownerId"), and the async tasks syncProjectsV2 and syncQuotesV2 list that
// user's projects and the quotes stored under /project/{id}/quotes for them; GET /myse/order lists the
// orders of stubs/backend/projects.json (no "type"), counts the orders a search text matches per
// field ("count"), or answers an order's details ("details"); POST /myse/get-shipping-schedule
// answers a line's shipments; GET /myse/products suggests products by number; GET /web/ezselector/{container} is the EZ
// selector's page of the account's selections; the async task priceAndAvailability answers a catalogue number's price
// and stock. POST /catalog/cart answers which retailers of the data file ("/catalog/retailers", their
// stock per product id) carry the cart's products, in stock or not; POST /catalog/cart/transfer stores
// the cart handed to a retailer and answers the retailer page that holds it; GET /retailer/{retailer}/cart/{id}
// is that page: the retailer's name and the cart sent, a line per product and its quantity. The brick flow: GET
// /project/getProjectList lists the SPIM projects, GET /project/getQRcodes/{federatedId} the user's scanned
// QR codes, POST /project/submitInvoice stores an invoice and takes its codes off that list.
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.net.URLEncoder
import okhttp3.mockwebserver.MockResponse

object ProjectRoutes {
    fun install(backend: LocalBackend) {
        val data = LocalBackend::class.java.getResourceAsStream("/backend/projects.json")
            ?.reader()?.use { JsonParser.parseReader(it).asJsonObject } ?: JsonObject()
        val store = backend.store
        fun list(path: String) = (store[path] as? JsonArray ?: (data.get(path)?.deepCopy() as? JsonArray ?: JsonArray()).also { store[path] = it })
        fun str(o: JsonObject, key: String) = o.get(key)?.takeIf { it.isJsonPrimitive }?.asString.orEmpty()
        // The service keeps each user's projects: a project saved is the signed-in user's (its "ownerId", as in the data file), the syncs list that user's projects and their quotes.
        fun owner() = (store["/user"] as? JsonObject)?.let { str(it, "_id") }.orEmpty()
        fun mine() = list("/project").map { it.asJsonObject }.filter { str(it, "ownerId") == owner() }
        fun saveProject(body: String): JsonObject {
            val cart = JsonParser.parseString(body).asJsonObject.apply { addProperty("id", str(this, "_id")); addProperty("ownerId", owner()) }
            val projects = list("/project")
            projects.removeAll { str(it.asJsonObject, "_id") == str(cart, "_id") }
            projects.add(cart)
            return JsonObject().apply { addProperty("_id", str(cart, "_id")) }
        }
        backend.routes["POST /project"] = { _, body -> backend.json(saveProject(body), 201) }
        backend.routes["PUT /project"] = { _, body -> backend.json(saveProject(body)) }
        backend.asyncTasks["syncProjectsV2"] = { JsonArray().apply { mine().forEach { add(it.deepCopy()) } } }
        backend.asyncTasks["syncQuotesV2"] = { JsonArray().apply { mine().forEach { addAll(list("/project/${str(it, "_id")}/quotes").deepCopy()) } } }

        val orders = { list("/myse/order").map { it.asJsonObject } }
        backend.routes["GET /myse/order"] = { request, _ ->
            val url = request.requestUrl!!
            val text = url.queryParameter("searchString").orEmpty()
            val fields = listOf("orderNumber", "proposalName", "poNumber")
            fun hits(field: String) = orders().filter { str(it, field).contains(text, ignoreCase = true) }
            val type = url.queryParameter("type")
            backend.json(JsonArray().apply {
                when (type) {
                    "count", "availableFilters" -> add(JsonObject().apply { fields.forEach { addProperty(it, if (type == "count") hits(it).size else orders().size) } })
                    "details" -> orders().filter { str(it, "orderNumber") == url.queryParameter("orderNumber") }.forEach { add(it) }
                    // Every order fits on the first page; a search type lists the orders whose field matches the text.
                    else -> if (url.queryParameter("page") == "0") (if (type in fields) hits(type!!) else orders()).forEach { add(it) }
                }
            })
        }
        backend.routes["POST /myse/get-shipping-schedule"] = { _, body ->
            val line = JsonParser.parseString(body).asJsonObject
            list("/myse/get-shipping-schedule").map { it.asJsonObject }
                .firstOrNull { str(it, "seOrderRefNo") == str(line, "seOrderRefNo") && str(it, "lineNumber") == str(line, "lineNumber") }
                ?.let { backend.json(it) } ?: backend.notFound()
        }
        backend.routes["GET /myse/products"] = { request, _ ->
            val text = request.requestUrl!!.queryParameter("searchString").orEmpty()
            val found = list("/myse/products").filter { str(it.asJsonObject, "combinedNumbers").contains(text, ignoreCase = true) }
            backend.json(JsonObject().apply {
                add("pagination", JsonObject().apply { addProperty("pageNumber", 0); addProperty("pageSize", found.size); addProperty("totalRecords", found.size) })
                add("documents", JsonArray().apply { found.forEach { add(it) } })
            })
        }
        // The EZ selector's web page of an account container (the user's config names its URL): the data file's
        // selections of that container ("/web/ezselector"), each with its products and the link that hands them
        // to the app's cart (torvatro://addToCart?query=<the EZ items as JSON>); an unknown container answers 404.
        backend.routes["GET /web/ezselector/*"] = { request, _ ->
            val container = request.requestUrl!!.pathSegments.last()
            val selections = list("/web/ezselector").map { it.asJsonObject }.filter { str(it, "container") == container }
            if (selections.isEmpty()) backend.notFound() else MockResponse().setHeader("Content-Type", "text/html; charset=utf-8").setBody(buildString {
                append("<html><body><h1>Easy selector</h1>")
                selections.forEach { selection ->
                    val items = selection.getAsJsonArray("items")
                    append("<h2>${str(selection, "name")}</h2><ul>")
                    items.map { it.asJsonObject }.forEach { append("<li>${str(it, "quantity")} x ${str(it, "catalogNo")} ${str(it, "designation")}</li>") }
                    append("</ul><a href=\"torvatro://addToCart?query=${URLEncoder.encode(items.toString(), "UTF-8")}\">Add ${str(selection, "name")} to the cart</a>")
                }
                append("</body></html>")
            })
        }
        backend.asyncTasks["priceAndAvailability"] = { task ->
            val body = (task.get("params") ?: task.get("data"))?.asJsonObject?.getAsJsonObject("body") ?: JsonObject()
            JsonArray().apply { list("/myse/price-and-availability").map { it.asJsonObject }
                .filter { it.getAsJsonObject("productInformationData")?.getAsJsonObject("catalogNumber")?.get("value")?.asString == str(body, "catalogNumber") }.forEach { add(it) } }
        }
            backend.routes["POST /catalog/cart"] = { _, body ->
            val wanted = JsonParser.parseString(body).asJsonObject.getAsJsonArray("cart").map { it.asJsonObject }
            backend.json(JsonObject().apply {
                addProperty("Status", "OK")
                add("RetailerCarts", JsonArray().apply {
                    list("/catalog/retailers").map { it.asJsonObject }.forEach { retailer ->
                        val stock = retailer.getAsJsonObject("stock")
                        val carried = wanted.filter { stock.has(str(it, "productId")) }
                        if (carried.isEmpty()) return@forEach
                        fun line(item: JsonObject, key: String) = JsonObject().apply {
                            addProperty("ProductId", str(item, "productId")); addProperty("StockLevel", stock.get(str(item, "productId")).asInt)
                            addProperty(key, item.get("quantity").asInt)
                        }
                        val (inStock, out) = carried.partition { stock.get(str(it, "productId")).asInt >= it.get("quantity").asInt }
                        add(JsonObject().apply {
                            for (k in listOf("RetailerCartId", "RetailerName", "RetailerLogo", "CurrencyCode")) add(k, retailer.get(k))
                            add("ProductsCarriedInStock", JsonArray().apply { inStock.forEach { add(line(it, "QuantityRequested")) } })
                            add("ProductsCarriedOutOfStock", JsonArray().apply { out.forEach { add(line(it, "Quantity")) } })
                        })
                    }
                })
            })
        }
        // The brick flow (Thai and Vietnamese electricians): their SPIM projects, the QR codes scanned under a
        // federated id, and the invoice that claims some of them (claimed codes leave the list).
        backend.routes["GET /project/getProjectList"] = { _, _ -> backend.json(list("/project/getProjectList")) }
        backend.routes["GET /project/getQRcodes/*"] = { request, _ ->
            list("/project/getQRcodes").map { it.asJsonObject }.firstOrNull { str(it, "federatedId") == request.requestUrl!!.pathSegments.last() }
                ?.let { backend.json(JsonObject().apply { add("data", it) }) } ?: backend.notFound()
        }
        backend.routes["POST /project/submitInvoice"] = { _, body ->
            val invoice = JsonParser.parseString(body).asJsonObject.also { list("/project/submitInvoice").add(it) }
            val codes = invoice.getAsJsonArray("qrcodesData")?.map { it.asString }.orEmpty()
            list("/project/getQRcodes").forEach { set -> set.asJsonObject.getAsJsonArray("qrcodes").removeAll { str(it.asJsonObject, "qrcode") in codes } }
            backend.json(JsonObject().apply { addProperty("isSuccess", "true"); addProperty("success", "Invoice submitted with ${codes.size} QR code(s)") })
        }
        backend.routes["POST /catalog/cart/transfer"] = { _, body ->
            val transfers = list("/catalog/cart/transfer")
            val transfer = JsonParser.parseString(body).asJsonObject.apply { addProperty("id", "t${transfers.size() + 1}") }
            transfers.add(transfer)
            backend.json(JsonObject().apply {
                addProperty("RedirectUrl", backend.url("/retailer/${str(transfer, "retailerCartId")}/cart/${str(transfer, "id")}"))
                addProperty("Status", "OK"); addProperty("Message", "")
            })
        }
        backend.routes["GET /retailer/*/cart/*"] = { request, _ ->
            val (retailerId, _, id) = request.requestUrl!!.pathSegments.takeLast(3)
            list("/catalog/cart/transfer").map { it.asJsonObject }.firstOrNull { str(it, "id") == id && str(it, "retailerCartId") == retailerId }?.let { transfer ->
                val retailer = list("/catalog/retailers").map { it.asJsonObject }.firstOrNull { str(it, "RetailerCartId") == retailerId }?.let { str(it, "RetailerName") } ?: retailerId
                val lines = transfer.getAsJsonArray("cart").joinToString("") { "<li>${str(it.asJsonObject, "productId")} x ${str(it.asJsonObject, "quantity")}</li>" }
                MockResponse().setHeader("Content-Type", "text/html; charset=utf-8").setBody("<html><body><h1>$retailer: your cart</h1><ul>$lines</ul></body></html>")
            } ?: backend.notFound()
        }
    }
}
