// Stand-in for the partner rewards, programs and trainings API (part of the backend stand-in, not
// served here): answers from stubs/backend/rewards.json plus what was stored. Lists filter by their
// query parameters; "/path/{id}" reads one item; program and address lists come wrapped, the radar
// content as a page of the given subCategory; reward histories as pages (pageSize, pageNumber,
// searchTextVal, filterVal) with their filter counts; the getTrainingById task reads one training; a reward code is claimed once; enrolling moves a program to the enrolled list; an uploaded invoice
// (its files PUT to the URL given) joins the invoice history as pending; the electrician modules' sign-in
// answers the stored convergence user; a gift order takes its points from the balance and joins the redemption and points histories; an Egyptian electrician's secret code (one the data holds) is
// validated once and credits its points; the electrician's additional details are stored as saved.
// Gift vouchers: their list in pages (pageNo from 1, the data's pageSize a page), their images, and a
// redemption (PUT redeem) that takes the points, hands out an e-code voucher's next code or a retailer voucher's
// QR code (a PNG in Base64) of the request id, and joins the redemption and points histories.
// The electrician's purchase claim: QR code verification (v1/v2), retailer search, and the invoice submitted,
// which then lists as pending (the rewards home counts the history's invoices); the electricians' deal of the day (question checked against the
// stored answer, a scratched deal credits its points), special events (an entry stored with its file ids
// and notes' texts) and the files the module posts (kept by name, served back, deleted).
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.mockwebserver.RecordedRequest

object RewardRoutes {
    /** Lists the app reads wrapped in an object, by the field that holds them. */
    private val WRAPPED = mapOf("/programs/eligible" to "programs", "/programs/enrolled" to "programs", "/prm/addresses" to "addresses")
    private val PAGED = setOf("/prm/reward-transactions", "/prm/reward-invoices", "/prm/redemption", "/prm/auto-earn")

    fun install(backend: LocalBackend) {
        val data = LocalBackend::class.java.getResourceAsStream("/backend/rewards.json")
            ?.reader()?.use { JsonParser.parseReader(it).asJsonObject } ?: return
        fun seeded(): MutableMap<String, JsonElement> = backend.store.also { store ->
            for ((path, value) in data.entrySet()) if (path !in store) store[path] = value.deepCopy()
        }
        fun list(path: String) = (seeded()[path] as? JsonArray)?.filterIsInstance<JsonObject>().orEmpty()
        fun query(request: RecordedRequest) = request.requestUrl!!.let { url -> url.queryParameterNames.associateWith { url.queryParameter(it).orEmpty() } }
        fun array(items: List<JsonObject>) = JsonArray().apply { items.forEach { add(it) } }
        backend.asyncTasks["getTrainingById"] = { task ->
            val id = task.getAsJsonObject("data")?.get("trainingId")?.asString
            list("/trainings").firstOrNull { it.get("LoId")?.asString == id } ?: JsonObject()
        }
        // A reward code, or an answered survey (activity type "Survey", by its assessment id), grants its
        // points once: the claim becomes a transaction and the balance (profile and reward stats) grows.
        backend.routes["POST /prm/claim-reward"] = { _, body ->
            val claim = JsonParser.parseString(body).asJsonObject
            val code = claim.get("activity")?.asString
            val survey = claim.get("activityType")?.asString == "Survey"
            val entry = if (survey) list("/prm/surveys").firstOrNull { it.get("assessmentId")?.asString == code }
                else list("/prm/reward-codes").firstOrNull { it.get("code")?.asString.equals(code, ignoreCase = true) }
            val answer = JsonObject()
            when {
                entry == null -> { answer.addProperty("errorCode", "INVALID_CODE"); answer.addProperty("errorMessage", "Unknown code") }
                entry.get("claimed")?.asBoolean == true -> { answer.addProperty("errorCode", "POINTS_ALREADY_GRANTED"); answer.addProperty("errorMessage", "Already claimed") }
                else -> {
                    val points = entry.get("points").asInt
                    entry.addProperty("claimed", true)
                    val (id, type) = if (survey) "S-$code" to "Survey" else "C-$code" to "Code"
                    (seeded()["/prm/reward-transactions"] as JsonArray).add(JsonParser.parseString("""{"transactionId":"$id","points":"$points","type":"$type","key":"${type.lowercase()}"}"""))
                    (seeded()["/prm/profile"] as JsonObject).apply { addProperty("rewardPoints", get("rewardPoints").asDouble + points) }
                    (seeded()["/prm/reward-stats"] as JsonObject).getAsJsonObject("overallPoints").apply {
                        addProperty("current", "${get("current").asInt + points}"); addProperty("totalEarned", "${get("totalEarned").asInt + points}")
                    }
                    answer.addProperty("message", "Points added"); answer.addProperty("rewardPoints", points)
                }
            }
            backend.json(answer)
        }
        // An invoice file goes to the upload URL given for it; the invoice sent with its file ids
        // joins the invoice history as pending, uploaded today.
        backend.routes["POST /prm/invoice/upload-url"] = { _, body ->
            val id = "F-${backend.requests.size}"
            backend.routes["PUT /prm/invoice/files/$id"] = { request, _ ->
                seeded()["/prm/invoice/files/$id"] = JsonParser.parseString("""{"id":"$id","size":${request.bodySize}}"""); backend.json(JsonObject())
            }
            backend.json(JsonParser.parseString("""{"uploadUrl":"${backend.url("/prm/invoice/files/$id")}","id":"$id"}"""))
        }
        backend.routes["POST /prm/invoice/upload"] = { _, body ->
            val sent = JsonParser.parseString(body).asJsonObject
            (seeded()["/prm/reward-invoices"] as JsonArray).add(JsonObject().apply {
                addProperty("id", "INV-${list("/prm/reward-invoices").size + 1}"); addProperty("invoiceNumber", sent.get("invoiceName")?.asString)
                addProperty("status", "Pending"); addProperty("key", "pending"); add("attachments", sent.get("attachments"))
                add("invoiceDate", sent.get("invoiceDate")); addProperty("invoiceUploadDate", java.time.LocalDate.now().toString())
            })
            backend.json(JsonObject().apply { addProperty("isSuccess", true) })
        }
        // Program documents: an upload URL is given per file, the file PUT there is kept, linking it to a
        // requirement's task stores it as that task's document, whose download link serves the file back.
        val fileNames = mutableMapOf<String, String>()
        backend.routes["POST /spim/programs/document/upload-url"] = { _, body ->
            val name = JsonParser.parseString(body).asJsonObject.get("fileName").asString
            val id = "D-${backend.requests.size}".also { fileNames[it] = name }
            backend.routes["PUT /spim/programs/files/$id"] = { request, _ ->
                val bytes = request.body.readByteArray()
                backend.routes["GET /spim/programs/files/$id"] = { _, _ -> okhttp3.mockwebserver.MockResponse().setBody(okio.Buffer().write(bytes)) }
                backend.json(JsonObject())
            }
            backend.json(JsonParser.parseString("""{"id":"$id","fileName":"$name","mimeType":"application/pdf","uploadUrl":"${backend.url("/spim/programs/files/$id")}"}"""))
        }
        backend.routes["POST /spim/programs/upload-document"] = { _, body ->
            val link = JsonParser.parseString(body).asJsonObject
            val task = link.get("myLevelTaskId").asString
            val id = link.get("file").asString
            (seeded().getOrPut("/spim/programs/documents") { JsonArray() } as JsonArray).add(link)
            backend.routes["GET /spim/programs/download-document/$task"] = { _, _ ->
                backend.json(JsonParser.parseString("""{"mimeType":"application/pdf","file":"${backend.url("/spim/programs/files/$id")}"}"""))
            }
            backend.json(JsonParser.parseString("""{"uploadedFilename":"${fileNames[id]}","taskId":"$task"}"""))
        }
        // The electrician modules sign in with the host's access token: the stored user, with a JWT made from that token.
        // A user stored with an empty "mobileNumber" must send one first; the one sent is kept.
        backend.routes["POST /api/v1/convergence/auth/idp"] = { _, body ->
            val sent = JsonParser.parseString(body).asJsonObject
            val user = seeded()["/api/v1/convergence/auth/user"]!!.asJsonObject
            val mobile = sent.get("mobileNumber")?.asString.orEmpty()
            if (mobile.isNotEmpty()) user.addProperty("mobileNumber", mobile)
            if (user.get("mobileNumber")?.asString == "") backend.json(JsonObject().apply { addProperty("error", "Mobile number is required") }, 400)
            else backend.json(user).addHeader("access_token", "jwt-${sent.get("accessToken")?.asString}").addHeader("refresh_token", "jwt-refresh")
        }
        // A watched video's view is kept; the first one for a video earns its points, a second answers "already watched".
        backend.routes["POST /api/v1/convergence/user/videos/updatepoints"] = { _, body ->
            val view = JsonParser.parseString(body).asJsonObject
            val views = backend.store.getOrPut("/api/v1/convergence/user/videos/updatepoints") { JsonArray() } as JsonArray
            val again = views.any { it.asJsonObject.get("videoId") == view.get("videoId") }
            views.add(view)
            backend.json(JsonObject().apply { if (again) addProperty("error", "User has already watched the video") else addProperty("success", "Electrician reward updated") })
        }
        // Learning videos: one marked favourite (PUT with its id) joins the favourites that GET lists as
        // the served topics holding just their favourite videos; "remove_favourite" takes it out.
        backend.routes["PUT /api/v1/convergence/user/videos/favourite"] = { _, body ->
            val mark = JsonParser.parseString(body).asJsonObject
            val path = "/api/v1/convergence/user/videos/favourite"
            fun videos(topics: JsonElement?) = (topics as? JsonArray)?.flatMap { it.asJsonObject.getAsJsonArray("videos") ?: JsonArray() }.orEmpty()
            val ids = videos(backend.store[path]).map { it.asJsonObject.get("_id")?.asString }.toMutableSet()
            if (mark.get("status")?.asString == "remove_favourite") ids.remove(mark.get("videoId")?.asString) else ids.add(mark.get("videoId")?.asString)
            backend.store[path] = JsonArray().apply {
                (backend.store["/api/v1/convergence/user/videos"] as? JsonArray)?.forEach { topic ->
                    val kept = videos(JsonArray().apply { add(topic) }).filter { it.asJsonObject.get("_id")?.asString in ids }
                    if (kept.isNotEmpty()) add(topic.deepCopy().asJsonObject.apply { add("videos", JsonArray().apply { kept.forEach { add(it.deepCopy()) } }) })
                }
            }
            backend.json(JsonObject().apply { addProperty("success", "updated") })
        }
        // Egypt's secret codes: a code the data holds validates once, crediting its points to the
        // electrician's balance and history; an unknown or used code answers an error.
        backend.routes["POST /api/v1/convergence/user/egypt/validate-secret-Code"] = { _, body ->
            val code = JsonParser.parseString(body).asJsonObject.get("code")?.asString
            val entry = list("/api/v1/convergence/user/egypt/secret-codes").firstOrNull { it.get("code")?.asString == code }
            when {
                entry == null -> backend.json(JsonObject().apply { addProperty("error", "Invalid secret code") }, 400)
                entry.get("used")?.asBoolean == true -> backend.json(JsonObject().apply { addProperty("error", "Secret code already used") }, 400)
                else -> {
                    entry.addProperty("used", true)
                    val points = entry.get("rewardpoint").asString
                    (seeded()["/api/v1/convergence/electrician/rewards-home"] as JsonObject).apply { addProperty("rewardPoint", "${get("rewardPoint").asInt + points.toInt()}") }
                    (seeded()["/api/v1/convergence/users/rewards-and-transactions"] as JsonObject).apply { addProperty("rewards", "${get("rewards").asInt + points.toInt()}") }
                    (seeded()["/api/v1/convergence/users/transactions"] as JsonObject).apply {
                        getAsJsonArray("data").add(JsonParser.parseString("""{"reward":"$points","status":"credited","date":"${java.time.LocalDate.now()}","comment":"Secret code $code"}"""))
                        addProperty("count", getAsJsonArray("data").size())
                    }
                    backend.json(JsonObject().apply { addProperty("success", "Secret code validated"); addProperty("rewardpoint", points) })
                }
            }
        }
        // The additional details saved replace the stored address, UPI and ID proofs; the user's own fields stay.
        backend.routes["PUT /api/v1/convergence/users/additionalDetails"] = { _, body ->
            val sent = JsonParser.parseString(body).asJsonObject
            val stored = seeded()["/api/v1/convergence/users/additionalDetails"] as JsonObject
            sent.getAsJsonObject("address")?.let { stored.add("address", it) }
            sent.get("upi")?.let { stored.add("upi", it) }
            sent.getAsJsonObject("user")?.get("idProofs")?.let { stored.getAsJsonObject("user").add("idProofs", it) }
            stored.addProperty("updated", java.time.Instant.now().toString())
            backend.json(JsonObject().apply { addProperty("success", "Details updated") })
        }
        for ((path, value) in data.entrySet()) {
            backend.routes["GET $path"] = { request, _ ->
                val q = query(request)
                val stored = seeded()[path]
                when {
                    stored !is JsonArray -> backend.json(stored!!)
                    path in PAGED -> backend.json(page(list(path), q))
                    path in WRAPPED -> backend.json(JsonObject().apply { add(WRAPPED[path], array(list(path).filter { matches(it, q) })) })
                    path == "/trainings/getRadarContent" -> {
                        val items = list(path).filter { matches(it, q) }
                        backend.json(JsonObject().apply {
                            add("content", array(items))
                            add("page", JsonParser.parseString("""{"currentPageNumber":0,"size":${items.size},"totalElements":${items.size},"totalPages":1}"""))
                        })
                    }
                    else -> backend.json(array(list(path).filter { matches(it, q) }))
                }
            }
            if (value !is JsonArray) continue
            if (path == "/prm/surveys") backend.routes["POST $path"] = { _, body ->
                // An answered survey is stored with its answers and shows as completed.
                val answers = JsonParser.parseString(body).asJsonObject
                list(path).filter { it.get("assessmentId")?.asString == answers.get("assessmentId")?.asString }.forEach { it.addProperty("isCompleted", true) }
                (seeded().getOrPut("/prm/surveys/answers") { JsonArray() } as JsonArray).add(answers)
                backend.json(JsonObject().apply { addProperty("isSuccess", true) })
            } else backend.routes["POST $path"] = { _, body ->
                val item = JsonParser.parseString(body.ifBlank { "{}" })
                if (item is JsonObject && !item.has("id")) item.addProperty("id", "${list(path).size + 1}")
                (seeded()[path] as JsonArray).add(item)
                // An order takes its points (unit points times quantity) from the balance and joins the
                // redemption history (pending, ordered today) and the points history (minus its points).
                if (path == "/prm/orders") (item as JsonObject).getAsJsonObject("orderDetails")?.let { order ->
                    val points = (order.get("unitPoint")?.asInt ?: 0) * (order.get("quantity")?.asInt ?: 1)
                    val today = java.time.LocalDate.now().toString()
                    (seeded()["/prm/redemption"] as JsonArray).add(JsonObject().apply {
                        add("itemname", order.get("itemName")); addProperty("quantity", "${order.get("quantity")?.asInt ?: 1}")
                        addProperty("submissiondate", today); addProperty("unitpoint", "${order.get("unitPoint")?.asInt ?: 0}")
                        addProperty("status", "Pending"); addProperty("key", "rewards_pending") // the key names the string shown
                        addProperty("type", if (item.has("shippingAddress")) "physical" else "digital"); add("subcategory", order.get("subCategory"))
                    })
                    (seeded()["/prm/reward-transactions"] as JsonArray).add(JsonParser.parseString(
                        """{"transactionId":"O-${item.get("id").asString}","transactionDate":"$today","points":"-$points","purchaseValue":"0","type":"Gift order","key":"redemption","currency":"EUR"}"""))
                    (seeded()["/prm/profile"] as JsonObject).apply { addProperty("rewardPoints", get("rewardPoints").asDouble - points) }
                    (seeded()["/prm/reward-stats"] as JsonObject).getAsJsonObject("overallPoints").apply {
                        addProperty("current", "${get("current").asInt - points}"); addProperty("redeemed", "${get("redeemed").asInt + points}")
                    }
                }
                // Orders and addresses answer with the id given and success.
                backend.json(item.deepCopy().apply { if (this is JsonObject) { add("orderId", get("id")); addProperty("isSuccess", true) } }, 201)
            }
            for (item in value) {
                val id = (item as? JsonObject)?.get("id")?.asString ?: continue
                backend.routes["GET $path/$id"] = { _, _ -> list(path).firstOrNull { it.get("id")?.asString == id }?.let { backend.json(it) } ?: backend.notFound() }
                if (path == "/programs/eligible") backend.routes["POST $path/$id/enroll"] = { _, _ ->
                    val program = list(path).firstOrNull { it.get("id")?.asString == id }
                    if (program == null) backend.notFound() else {
                        (seeded()[path] as JsonArray).remove(program)
                        program.addProperty("canJoin", false)
                        (seeded()["/programs/enrolled"] as JsonArray).add(program)
                        backend.routes["GET /programs/enrolled/$id"] = { _, _ -> backend.json(program) }
                        backend.json(JsonObject().apply { addProperty("id", id) })
                    }
                }
            }
        }
        // The activities' invoice counts (approved, pending) are the invoice history's invoices of each key.
        backend.routes["GET /prm/activities/dashboard"] = { _, _ ->
            val invoices = list("/prm/reward-invoices")
            backend.json(array(list("/prm/activities/dashboard").map { activity -> activity.deepCopy().apply {
                if (get("name").asString == "invoice") (getAsJsonArray("primary") + getAsJsonArray("secondary")).map { it.asJsonObject }.forEach { count ->
                    count.addProperty("value", invoices.count { it.get("key")?.asString == count.get("key").asString })
                }
            } }))
        }
        // The rewards home counts the invoice history's invoices: pending, verified and rejected.
        backend.routes["GET /api/v1/convergence/electrician/rewards-home"] = { _, _ ->
            val history = seeded()["/api/v1/convergence/users/invoices"]!!.asJsonObject
            backend.json(seeded()["/api/v1/convergence/electrician/rewards-home"]!!.deepCopy().asJsonObject.apply {
                add("invoiceProgress", history.get("invoicePending")); add("invoiceVerified", history.get("invoiceVerified")); add("invoiceRejected", history.get("invoiceRejected"))
            })
        }
        // Gift vouchers: a page of the stored ones (without their codes), images from the data, redeeming one.
        val vouchers = "/api/v1/convergence/electrician/coupon-vouchers"
        fun voucherStock() = seeded()[vouchers]!!.asJsonObject
        backend.routes["GET $vouchers"] = { request, _ ->
            val size = voucherStock().get("pageSize").asInt
            val number = query(request)["pageNo"]?.toIntOrNull()?.coerceAtLeast(1) ?: 1
            val all = voucherStock().getAsJsonArray("data").map { it.asJsonObject }
            backend.json(JsonObject().apply {
                addProperty("count", all.size); add("wallet", voucherStock().get("wallet"))
                add("data", array(all.drop((number - 1) * size).take(size).map { it.deepCopy().apply { remove("codes") } }))
            })
        }
        backend.routes["GET /images/vouchers/*"] = { request, _ ->
            seeded()["/images/vouchers"]!!.asJsonObject.get(request.requestUrl!!.pathSegments.last())?.let {
                okhttp3.mockwebserver.MockResponse().setHeader("Content-Type", "image/png").setBody(okio.Buffer().write(java.util.Base64.getDecoder().decode(it.asString)))
            } ?: backend.notFound()
        }
        backend.routes["PUT /api/v1/convergence/electrician/redeem"] = { _, body ->
            val id = JsonParser.parseString(body).asJsonObject.get("couponVoucherId")?.asString
            val voucher = voucherStock().getAsJsonArray("data").map { it.asJsonObject }.firstOrNull { it.get("_id").asString == id }
            val balance = seeded()["/api/v1/convergence/users/rewards-and-transactions"]!!.asJsonObject
            val codes = voucher?.getAsJsonArray("codes")
            val type = voucher?.get("couponType")?.asString
            fun error(message: String, code: Int) = backend.json(JsonObject().apply { addProperty("error", message) }, code)
            when {
                voucher == null -> error("Voucher not found", 404)
                voucher.get("amount").asInt > balance.get("rewards").asInt -> error("Insufficient points", 400)
                type == "ecode" && codes?.isEmpty != false -> error("Out of stock", 400)
                else -> {
                    val amount = voucher.get("amount").asInt
                    val now = java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", java.util.Locale.ENGLISH).apply { timeZone = java.util.TimeZone.getTimeZone("UTC") }
                    val created = now.format(java.util.Date())
                    val expiry = now.format(java.util.Date(System.currentTimeMillis() + 365L * 24 * 3600 * 1000))
                    val history = seeded()["/api/v1/convergence/electrician/redemptions"]!!.asJsonObject
                    val requestId = "RQ-${history.getAsJsonArray("data").size() + 1}"
                    val eCode = when {
                        codes != null -> codes.remove(0).asString.also { if (codes.isEmpty) voucher.addProperty("inStock", false) }
                        type!!.startsWith("retailer") -> {
                            val matrix = com.google.zxing.qrcode.QRCodeWriter().encode(requestId, com.google.zxing.BarcodeFormat.QR_CODE, 200, 200)
                            val image = java.awt.image.BufferedImage(matrix.width, matrix.height, java.awt.image.BufferedImage.TYPE_INT_RGB)
                            for (x in 0 until matrix.width) for (y in 0 until matrix.height) image.setRGB(x, y, if (matrix[x, y]) 0 else 0xFFFFFF)
                            val png = java.io.ByteArrayOutputStream().also { javax.imageio.ImageIO.write(image, "png", it) }
                            "data:image/png;base64," + java.util.Base64.getEncoder().encodeToString(png.toByteArray())
                        }
                        else -> ""
                    }
                    val success = when { codes != null -> "Your e-code is ready"; eCode.isNotEmpty() -> "Show this QR code at the store"; else -> "Your voucher is on its way" }
                    balance.addProperty("rewards", "${balance.get("rewards").asInt - amount}"); balance.addProperty("lastRedeemed", created)
                    seeded()["/api/v1/convergence/electrician/rewards-home"]!!.asJsonObject.addProperty("rewardPoint", balance.get("rewards").asString)
                    history.getAsJsonArray("data").add(JsonObject().apply {
                        addProperty("_id", "r${history.getAsJsonArray("data").size() + 1}"); addProperty("amount", amount); addProperty("status", "success")
                        addProperty("created", created); addProperty("requestId", requestId); addProperty("eCode", eCode); addProperty("eCodeExpiry", expiry)
                        addProperty("success", success); addProperty("displayStatus", if (eCode.isEmpty()) "Pending" else "View")
                        add("couponVoucher", JsonObject().apply { add("_id", voucher.get("_id")); add("couponType", voucher.get("couponType")); add("title", voucher.get("title")) })
                    })
                    history.addProperty("count", history.getAsJsonArray("data").size())
                    seeded()["/api/v1/convergence/users/transactions"]!!.asJsonObject.apply {
                        getAsJsonArray("data").add(JsonObject().apply {
                            addProperty("reward", "$amount"); addProperty("status", "debited"); addProperty("date", created); addProperty("comment", "Redeemed ${voucher.get("title").asString}")
                        })
                        addProperty("count", getAsJsonArray("data").size())
                    }
                    backend.json(JsonObject().apply {
                        add("couponType", voucher.get("couponType")); addProperty("eCode", eCode); addProperty("eCodeExpiry", expiry); addProperty("success", success)
                    })
                }
            }
        }
        // The electrician's claim of a purchase (its files go to "files", below): a product QR code verifies (v1: a
        // list, v2: {"result": list}) while it is known and not yet claimed; retailers are searched by name, state
        // and city, 10 a page; a submitted invoice claims its QR codes and joins the invoice history as pending.
        val claimed = mutableSetOf<String>()
        fun verify(body: String): List<JsonObject>? {
            val codes = JsonParser.parseString(body).asJsonObject.getAsJsonArray("qrcodes").map { it.asString }
            val known = list("/api/v1/convergence/electrician/qrcode/verify").filter { it.get("qrcode").asString in codes }
            return known.takeIf { it.size == codes.size && codes.none { it in claimed } }
        }
        fun invalid() = backend.json(JsonObject().apply { addProperty("message", "This QR code is not valid or already claimed") }, 400)
        backend.routes["POST /api/v1/convergence/electrician/qrcode/verify"] = { _, body -> verify(body)?.let { backend.json(array(it)) } ?: invalid() }
        backend.routes["POST /api/v2/convergence/electrician/qrcode/verify"] = { _, body ->
            verify(body)?.let { backend.json(JsonObject().apply { add("result", array(it)) }) } ?: invalid()
        }
        backend.routes["GET /api/v1/convergence/electrician/search-retailers"] = { request, _ ->
            val q = query(request)
            val found = list("/api/v1/convergence/electrician/search-retailers").filter { r ->
                listOf("state", "city").all { q[it].isNullOrEmpty() || r.get(it)?.asString.equals(q[it], ignoreCase = true) } &&
                    listOf("companyName", "name").any { r.get(it)?.asString.orEmpty().contains(q["search"].orEmpty(), ignoreCase = true) }
            }
            val page = (q["pageNo"]?.toIntOrNull() ?: 1).coerceAtLeast(1)
            backend.json(JsonObject().apply {
                addProperty("onCount", found.count { it.get("accountType")?.asString == "online" })
                addProperty("offCount", found.count { it.get("accountType")?.asString != "online" })
                addProperty("count", found.size)
                add("data", array(found.drop((page - 1) * 10).take(10)))
            })
        }
        backend.routes["POST /api/v1/convergence/electrician/invoice"] = { _, body ->
            val sent = JsonParser.parseString(body).asJsonObject
            sent.getAsJsonArray("qrcodes")?.forEach { claimed += it.asJsonObject.get("qrcode").asString }
            val history = seeded()["/api/v1/convergence/users/invoices"]!!.asJsonObject
            val invoices = history.getAsJsonObject("invoices")
            val id = "INV-${100 + invoices.getAsJsonArray("data").size()}"
            invoices.getAsJsonArray("data").add(sent.deepCopy().apply {
                addProperty("invoiceId", id); addProperty("status", "pending"); addProperty("created", java.time.LocalDate.now().toString())
                addProperty("reward", sent.getAsJsonArray("qrcodes")?.sumOf { it.asJsonObject.get("point")?.asInt ?: 0 } ?: 0)
            })
            invoices.addProperty("count", invoices.getAsJsonArray("data").size())
            history.addProperty("invoicePending", history.get("invoicePending").asInt + 1)
            backend.json(JsonObject().apply { addProperty("invoiceId", id); addProperty("status", "pending") }, 201)
        }
        dealsAndEvents(backend, ::seeded)
    }

    /**
     * Deal of the day and special events (after the data file's plain routes, which these replace):
     * today's deal is the first one not yet played; its question comes without the answer, and the answer
     * sent is checked against the stored one (right opens the scratch card, wrong spends the deal); a
     * scratched deal is stored as scratched and credits its points; with none left, the next deal's date.
     * Files posted (multipart part "file") are kept by name and served back; an event lists until the
     * user's entry (its file ids, with the notes' texts read from the note files) is posted.
     */
    private fun dealsAndEvents(backend: LocalBackend, seeded: () -> MutableMap<String, JsonElement>) {
        val base = "/api/v1/convergence"
        val deals = "$base/electrician/deals-of-the-day"
        fun today() = (seeded()[deals] as JsonArray).map { it.asJsonObject }.firstOrNull { it.get("status").asString in setOf("open", "won") }
        fun card(deal: JsonObject) = JsonObject().apply {
            add("id", deal.get("id")); add("scratchAmount", deal.get("scratchAmount"))
            addProperty("scratchCard", backend.url(deal.get("scratchCard").asString))
        }
        fun refused(message: String) = backend.json(JsonObject().apply { addProperty("message", message) }, 400)
        backend.routes["GET $deals"] = { _, _ ->
            val deal = today()
            backend.json(when {
                deal == null -> JsonObject().apply {
                    addProperty("success", "You have played today's deal. The next one opens on ")
                    add("upcoming", (seeded()[deals] as JsonArray).last().asJsonObject.get("upcoming"))
                }
                deal.get("status").asString == "open" && deal.has("question") ->
                    JsonObject().apply { add("id", deal.get("id")); add("question", deal.get("question")); add("video", deal.get("video")) }
                else -> card(deal)
            })
        }
        backend.routes["PUT $base/electrician/submit-deal-of-the-day-answer"] = { _, body ->
            val deal = today()?.takeIf { it.get("status").asString == "open" && it.has("question") }
            if (deal == null) refused("No question to answer") else {
                val right = JsonParser.parseString(body).asJsonObject.get("answer")?.asString.equals(deal.get("answer").asString, ignoreCase = true)
                deal.addProperty("status", if (right) "won" else "lost")
                backend.json(card(deal).apply { addProperty("isAnswerMatch", right) })
            }
        }
        backend.routes["GET $base/electrician/scratch-a-deal/*"] = { request, _ ->
            val id = request.requestUrl!!.pathSegments.last()
            val deal = today()?.takeIf { it.get("id").asString == id && (it.get("status").asString == "won" || !it.has("question")) }
            if (deal == null) refused("This deal can't be scratched") else {
                deal.addProperty("status", "scratched")
                val points = deal.get("scratchAmount").asInt
                (seeded()["$base/users/transactions"] as JsonObject).apply {
                    getAsJsonArray("data").add(JsonParser.parseString("""{"reward":"$points","status":"credited","date":"${java.time.LocalDate.now()}","comment":"Deal of the day $id"}"""))
                    addProperty("count", getAsJsonArray("data").size())
                }
                (seeded()["$base/electrician/rewards-home"] as JsonObject).apply { addProperty("rewardPoint", "${get("rewardPoint").asInt + points}") }
                (seeded()["$base/users/rewards-and-transactions"] as JsonObject).apply { addProperty("rewards", "${get("rewards").asInt + points}") }
                backend.json(JsonObject().apply { addProperty("success", "$points points credited") })
            }
        }
        for (image in listOf("/images/deals/scratch-card.png", "/images/events/festive-lighting.png")) backend.routes["GET $image"] = { _, _ ->
            okhttp3.mockwebserver.MockResponse().setHeader("Content-Type", "image/png")
                .setBody(okio.Buffer().write(java.util.Base64.getDecoder().decode(seeded()[image]!!.asString)))
        }
        // Files: the part's bytes come through the server's text reading, so a text file is kept exactly.
        backend.routes["POST $base/files"] = { request, body ->
            val boundary = request.getHeader("Content-Type")!!.substringAfter("boundary=")
            val part = okhttp3.MultipartReader(okio.Buffer().writeUtf8(body), boundary).use { reader ->
                generateSequence { reader.nextPart() }.map { it.headers["Content-Disposition"].orEmpty() to it.body.readUtf8() }
                    .first { (disposition, _) -> "name=\"file\"" in disposition }
            }
            val name = "${backend.requests.size}-" + part.first.substringAfter("filename=\"").substringBefore('"')
            seeded()["$base/files/$name"] = com.google.gson.JsonPrimitive(part.second)
            backend.json(JsonObject().apply { addProperty("file", name) })
        }
        backend.routes["GET $base/files/*"] = { request, _ ->
            seeded()[request.requestUrl!!.encodedPath]?.let { okhttp3.mockwebserver.MockResponse().setBody(it.asString) } ?: backend.notFound()
        }
        backend.routes["DELETE $base/files/*"] = { request, _ ->
            if (seeded().remove(request.requestUrl!!.encodedPath) == null) backend.notFound() else backend.json(JsonObject().apply { addProperty("success", "deleted") })
        }
        val events = "$base/users/special-events"
        fun entries() = seeded().getOrPut("$events/entries") { JsonArray() } as JsonArray
        backend.routes["GET $events"] = { _, _ ->
            val entered = entries().map { it.asJsonObject.get("eventId").asString }
            val open = (seeded()[events] as JsonObject).getAsJsonArray("specialEvents").filter { it.asJsonObject.get("_id").asString !in entered }
            backend.json(JsonObject().apply { add("specialEvents", JsonArray().apply { open.forEach { add(it) } }) })
        }
        backend.routes["POST $events"] = { _, body ->
            val entry = JsonParser.parseString(body).asJsonObject
            val event = (seeded()[events] as JsonObject).getAsJsonArray("specialEvents").firstOrNull { it.asJsonObject.get("_id").asString == entry.get("eventId")?.asString }
            val files = entry.getAsJsonArray("files")?.map { it.asJsonObject.get("file").asString }.orEmpty()
            when {
                event == null -> backend.notFound()
                entries().any { it.asJsonObject.get("eventId") == entry.get("eventId") } -> refused("Already participated")
                files.any { seeded()["$base/files/$it"] == null } -> refused("Unknown file")
                else -> {
                    entry.add("notes", JsonArray().apply { files.filter { it.endsWith(".txt") }.forEach { add(seeded()["$base/files/$it"]) } })
                    entries().add(entry)
                    backend.json(JsonObject().apply { addProperty("success", "Submitted") }, 201)
                }
            }
        }
    }

    /** A page of the items that hold searchTextVal in a field and whose key is one of filterVal. */
    private fun page(items: List<JsonObject>, q: Map<String, String>): JsonObject {
        val text = q["searchTextVal"].orEmpty()
        val keys = q["filterVal"]?.let { JsonParser.parseString(it).asJsonArray.map { k -> k.asString } }.orEmpty()
        val found = items.filter { item ->
            (text.isEmpty() || item.entrySet().any { (_, v) -> v.isJsonPrimitive && v.asString.contains(text, ignoreCase = true) }) &&
                (keys.isEmpty() || item.get("key")?.asString in keys)
        }
        val size = q["pageSize"]?.toIntOrNull()?.takeIf { it > 0 } ?: found.size.coerceAtLeast(1)
        val number = q["pageNumber"]?.toIntOrNull()?.coerceAtLeast(1) ?: 1
        return JsonObject().apply {
            add("items", JsonArray().apply { found.drop((number - 1) * size).take(size).forEach { add(it) } })
            add("pagination", JsonParser.parseString("""{"pageNumber":$number,"pageSize":$size,"totalRecords":${found.size}}"""))
            add("filterOptions", JsonArray().apply {
                items.groupBy { it.get("key")?.asString }.forEach { (key, group) ->
                    if (key != null) add(JsonParser.parseString("""{"rowCount":${group.size},"label":"$key","key":"$key"}"""))
                }
            })
        }
    }

    private fun matches(item: JsonObject, q: Map<String, String>) = q.all { (k, v) -> item.get(k)?.takeIf { it.isJsonPrimitive }?.asString == v }
}
