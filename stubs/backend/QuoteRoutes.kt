// Part of the backend stand-in (see LocalBackend.kt): the quote portal's quote call for seequotev2.
// POST /edesign/{country}/quote answers the quote the request describes: the project it sends
// (ProjectSettings) or, for a new quote, the country's template (/edesign/{country}/quote-template in
// data.json), with the dwelling selection of the request applied; the result is kept under
// /edesign/{country}/quotes. POST /edesign/{country}/quote/migrate takes an old quote (sent as a JSON
// string) and answers it with the template's electrical context when it has none.
package backend

import com.google.gson.JsonObject
import com.google.gson.JsonParser

fun LocalBackend.addQuoteRoutes(countries: List<String> = listOf("de")) {
    for (country in countries) routes["POST /edesign/$country/quote"] = { _, body ->
        val req = (if (body.isBlank()) JsonObject() else JsonParser.parseString(body)) as? JsonObject ?: JsonObject()
        val quote = (req.get("ProjectSettings") as? JsonObject)?.deepCopy()
            ?: (store["/edesign/$country/quote-template"] as? JsonObject)?.deepCopy() ?: JsonObject()
        (req.get("DwellingSelectionChanged") as? JsonObject)?.let { change ->
            val sel = quote.getAsJsonObject("userDwellingSelection") ?: JsonObject().also { quote.add("userDwellingSelection", it) }
            change.get("DwellingTypeId")?.takeUnless { it.isJsonNull }?.let { sel.add("dwellingTypeId", it) }
            change.get("DwellingSizeId")?.takeUnless { it.isJsonNull }?.let { sel.add("dwellingSizeId", it) }
        }
        val saved = store.getOrPut("/edesign/$country/quotes") { com.google.gson.JsonArray() } as com.google.gson.JsonArray
        saved.add(quote)
        json(quote)
    }
    for (country in countries) routes["POST /edesign/$country/quote/migrate"] = { _, body ->
        var sent = if (body.isBlank()) JsonObject() else JsonParser.parseString(body)
        if (sent.isJsonPrimitive) sent = JsonParser.parseString(sent.asString)
        val quote = (sent as? JsonObject)?.deepCopy() ?: JsonObject()
        val context = quote.get("userElectricalContextSelections")
        if (context == null || context.isJsonNull || context.asJsonArray.isEmpty) {
            (store["/edesign/$country/quote-template"] as? JsonObject)?.get("userElectricalContextSelections")
                ?.let { quote.add("userElectricalContextSelections", it.deepCopy()) }
        }
        json(quote)
    }
}
