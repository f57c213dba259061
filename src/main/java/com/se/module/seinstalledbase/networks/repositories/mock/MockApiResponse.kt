package com.se.module.seinstalledbase.networks.repositories.mock

/**
 * Canned response bodies used by the mock repositories. Every member is a const val, so each must
 * stay a compile-time string literal; literal concatenation with + is allowed, but runtime calls
 * such as trimIndent() are not.
 */
object MockApiResponse {

    const val MOCK_RESPONSE_BLANK = ""
      /**
       * This error body has the same four keys as the 401 and 5XX bodies: code, userMessage,
       * developerMessage and moreInfo. Only the split across lines differs. Error parsing should
       * read code and the messages rather than moreInfo.
       */
      const val MOCK_ERROR_RESPONSE_400 = "{" +
            "\"code\":\"BAD_REQUEST\"," +
            "\"userMessage\":\"Request is invalid and cannot be processed due one or more issues such as syntax errors, missing required fields, out of range values, conflicting query parameters, or unknown URI.\"," +
            "\"developerMessage\":\"No user found with federatedUserId\"," +
            "\"moreInfo\":\"\"" + "}"

    const val MOCK_ERROR_RESPONSE_401 = "{\"code\":\"UNAUTHORIZED\",\"userMessage\":\"The client is not authorized to perform this request because its identity has not yet been established, or the token is invalid or has expired.\",\"developerMessage\":\"Access Token expired\",\"moreInfo\":\"\"}"

    const val MOCK_ERROR_RESPONSE_5XX = "{\"code\":\"INTERNAL_SERVER_ERROR\",\"userMessage\":\"The server return internal error.\",\"developerMessage\":\"NullPointerException occurred\",\"moreInfo\":\"\"}"

    /**
     * Validation success and failure differ only in the status value, "valid" versus "invalid". A
     * caller that checks for the key alone cannot tell them apart.
     */
    const val MOCK_RESPONSE_ASSET_VALIDATE_SNO = "{\"status\":\"valid\"}"

    const val MOCK_RESPONSE_ASSET_VALIDATE_SNO_ERROR = "{\"status\":\"invalid\"}"

    /**
     * The add, delete and update bodies carry only a free-text status sentence. Checks against
     * them compare the whole string, so rewording it changes the outcome.
     */
    const val MOCK_RESPONSE_ASSET_ADDED = "{\"status\":\"Asset added successfully.\"}"

    const val MOCK_RESPONSE_ASSET_DELETE = "{\"status\":\"Asset deleted successfully.\"}"

    /**
     * Here isBFSAsset and registeredForSelf are quoted strings, while the in-progress list sends
     * them as JSON booleans. The dates are date-only here but full UTC timestamps in the list, so
     * a shared parser must accept both forms.
     */
    const val MOCK_RESPONSE_ASSET_DETAIL = "{\"id\": \"663\", \"installationDate\": \"2024-05-24\", \"model\": \"Low-Voltage\", \"commercialReference\": \"MSASM101\", \"isBFSAsset\": \"true\", \"almAssetIdentifier\": \"string\", \"assetType\": \"SWB\", \"status\": \"In Progress\", \"manufacturingDate\": \"2024-01-24\", \"longDescription\": \"Low voltage switchboards for power distribution and motor control up to 7000 A\", \"name\": \"BlokSet\", \"shortDescription\": \"Low voltage switchboards\", \"standard\": \"IEC\", \"serialNumber\": \"SWSCS322AA21443\", \"registeredForSelf\": \"true\"}"

    const val MOCK_RESPONSE_ASSET_DEVICE_UPDATE = "{\"status\":\"Device details updated successfully.\"}"

    const val MOCK_RESPONSE_ASSET_SWB_UPDATE = "{\"status\":\"Switchboard details updated successfully.\"}"

    /**
     * The url is a pre-signed storage link whose query string carries its own expiry and
     * signature. Treat it as an opaque value, and do not expect it to resolve. id is sent as a
     * string, not a number.
     */
    const val MOCK_RESPONSE_ADD_DOCUMENT =
        "{\"status\": \"Document details created successfully.\", \"id\": \"172\", \"url\": \"https://documents.example/PanelDigitizer/Document/3018/3-AssetRegistration-UserFlow%20%281%29.pdf?X-Amz-Algorithm=AWS4-HMAC-SHA256&X-Amz-Credential=ACCESS_KEY_ID_PLACEHOLDER%2F20241224%2Feu-west-1%2Fs3%2Faws4_request&X-Amz-Date=20241224T171650Z&X-Amz-Expires=600&X-Amz-SignedHeaders=host&X-Amz-Security-Token=SECURITY_TOKEN_PLACEHOLDER&X-Amz-Signature=SIGNATURE_PLACEHOLDER\"}"
    /**
     * The array sits under the key "return", which is a Kotlin keyword. A model property mapped to
     * it needs backticks or an explicit serialized name.
     */
    const val MOCK_RESPONSE_DEVICE_COMM_REF = "{\"guidedSearchResponse\":{\"return\":[{\"reference\":\"04H2\"},{\"reference\":\"JI021\"},{\"reference\":\"KJ95\"}]}}"

    /**
     * statusSummaries reports 9 "In Progress" and 10 "Scanned", but the assets array holds only
     * the 9 "In Progress" entries. Every entry shares the same id, siteId and swbId, so a list
     * keyed or deduplicated by id collapses them into one; they differ only in name and some
     * commercialReference values.
     */
    const val MOCK_RESPONSE_DEVICE_INPROGRESS = "{\"statusSummaries\":[{\"status\":\"In Progress\",\"count\":9},{\"status\":\"Scanned\",\"count\":10}],\"assets\":[{\"siteId\":\"4453455\",\"swbId\":\"8989989\",\"id\":\"12345\",\"name\":\"Device Inprogress BlokSet 1\",\"commercialReference\":\"LV429630\",\"serialNumber\":\"Unknown\",\"isBFSAsset\":true,\"status\":\"In Progress\",\"shortDescription\":\"Low voltage switchboards\",\"longDescription\":\"Low voltage switchboards for power distribution and motor control up to 7000 A\",\"assetType\":\"Device\",\"model\":\"Low-Voltage\",\"brand\":\"IEC\",\"standard\":\"IEC\",\"installationDate\":\"2019-08-24T14:15:22Z\",\"manufacturingDate\":\"2019-08-24T14:15:22Z\",\"createdBy\":\"tester@company.example\",\"createdTime\":\"2019-08-24T14:15:22Z\",\"lastModifiedTime\":\"2019-08-24T14:15:22Z\",\"lastModifiedBy\":\"tester@company.example\",\"registeredForSelf\":true,\"almAssetIdentifier\":\"1889988822\"},{\"siteId\":\"4453455\",\"swbId\":\"8989989\",\"id\":\"12345\",\"name\":\"Device Inprogress BlokSet 2\",\"commercialReference\":\"LV432895\",\"serialNumber\":\"Unknown\",\"isBFSAsset\":true,\"status\":\"In Progress\",\"shortDescription\":\"Low voltage switchboards\",\"longDescription\":\"Low voltage switchboards for power distribution and motor control up to 7000 A\",\"assetType\":\"Device\",\"model\":\"Low-Voltage\",\"brand\":\"IEC\",\"standard\":\"IEC\",\"installationDate\":\"2019-08-24T14:15:22Z\",\"manufacturingDate\":\"2019-08-24T14:15:22Z\",\"createdBy\":\"tester@company.example\",\"createdTime\":\"2019-08-24T14:15:22Z\",\"lastModifiedTime\":\"2019-08-24T14:15:22Z\",\"lastModifiedBy\":\"tester@company.example\",\"registeredForSelf\":true,\"almAssetIdentifier\":\"1889988822\"},{\"siteId\":\"4453455\",\"swbId\":\"8989989\",\"id\":\"12345\",\"name\":\"Device Inprogress BlokSet 3\",\"commercialReference\":\"SX3500CI\",\"serialNumber\":\"Unknown\",\"isBFSAsset\":true,\"status\":\"In Progress\",\"shortDescription\":\"Low voltage switchboards\",\"longDescription\":\"Low voltage switchboards for power distribution and motor control up to 7000 A\",\"assetType\":\"Device\",\"model\":\"Low-Voltage\",\"brand\":\"IEC\",\"standard\":\"IEC\",\"installationDate\":\"2019-08-24T14:15:22Z\",\"manufacturingDate\":\"2019-08-24T14:15:22Z\",\"createdBy\":\"tester@company.example\",\"createdTime\":\"2019-08-24T14:15:22Z\",\"lastModifiedTime\":\"2019-08-24T14:15:22Z\",\"lastModifiedBy\":\"tester@company.example\",\"registeredForSelf\":true,\"almAssetIdentifier\":\"1889988822\"},{\"siteId\":\"4453455\",\"swbId\":\"8989989\",\"id\":\"12345\",\"name\":\"Device Inprogress BlokSet 4\",\"commercialReference\":\"SX3500CI\",\"serialNumber\":\"Unknown\",\"isBFSAsset\":true,\"status\":\"In Progress\",\"shortDescription\":\"Low voltage switchboards\",\"longDescription\":\"Low voltage switchboards for power distribution and motor control up to 7000 A\",\"assetType\":\"Device\",\"model\":\"Low-Voltage\",\"brand\":\"IEC\",\"standard\":\"IEC\",\"installationDate\":\"2019-08-24T14:15:22Z\",\"manufacturingDate\":\"2019-08-24T14:15:22Z\",\"createdBy\":\"tester@company.example\",\"createdTime\":\"2019-08-24T14:15:22Z\",\"lastModifiedTime\":\"2019-08-24T14:15:22Z\",\"lastModifiedBy\":\"tester@company.example\",\"registeredForSelf\":true,\"almAssetIdentifier\":\"1889988822\"},{\"siteId\":\"4453455\",\"swbId\":\"8989989\",\"id\":\"12345\",\"name\":\"Device Inprogress BlokSet 5\",\"commercialReference\":\"SX3500CI\",\"serialNumber\":\"Unknown\",\"isBFSAsset\":true,\"status\":\"In Progress\",\"shortDescription\":\"Low voltage switchboards\",\"longDescription\":\"Low voltage switchboards for power distribution and motor control up to 7000 A\",\"assetType\":\"Device\",\"model\":\"Low-Voltage\",\"brand\":\"IEC\",\"standard\":\"IEC\",\"installationDate\":\"2019-08-24T14:15:22Z\",\"manufacturingDate\":\"2019-08-24T14:15:22Z\",\"createdBy\":\"tester@company.example\",\"createdTime\":\"2019-08-24T14:15:22Z\",\"lastModifiedTime\":\"2019-08-24T14:15:22Z\",\"lastModifiedBy\":\"tester@company.example\",\"registeredForSelf\":true,\"almAssetIdentifier\":\"1889988822\"},{\"siteId\":\"4453455\",\"swbId\":\"8989989\",\"id\":\"12345\",\"name\":\"Device Inprogress BlokSet 6\",\"commercialReference\":\"SX3500CI\",\"serialNumber\":\"Unknown\",\"isBFSAsset\":true,\"status\":\"In Progress\",\"shortDescription\":\"Low voltage switchboards\",\"longDescription\":\"Low voltage switchboards for power distribution and motor control up to 7000 A\",\"assetType\":\"Device\",\"model\":\"Low-Voltage\",\"brand\":\"IEC\",\"standard\":\"IEC\",\"installationDate\":\"2019-08-24T14:15:22Z\",\"manufacturingDate\":\"2019-08-24T14:15:22Z\",\"createdBy\":\"tester@company.example\",\"createdTime\":\"2019-08-24T14:15:22Z\",\"lastModifiedTime\":\"2019-08-24T14:15:22Z\",\"lastModifiedBy\":\"tester@company.example\",\"registeredForSelf\":true,\"almAssetIdentifier\":\"1889988822\"},{\"siteId\":\"4453455\",\"swbId\":\"8989989\",\"id\":\"12345\",\"name\":\"Device Inprogress BlokSet 7\",\"commercialReference\":\"SX3500CI\",\"serialNumber\":\"Unknown\",\"isBFSAsset\":true,\"status\":\"In Progress\",\"shortDescription\":\"Low voltage switchboards\",\"longDescription\":\"Low voltage switchboards for power distribution and motor control up to 7000 A\",\"assetType\":\"Device\",\"model\":\"Low-Voltage\",\"brand\":\"IEC\",\"standard\":\"IEC\",\"installationDate\":\"2019-08-24T14:15:22Z\",\"manufacturingDate\":\"2019-08-24T14:15:22Z\",\"createdBy\":\"tester@company.example\",\"createdTime\":\"2019-08-24T14:15:22Z\",\"lastModifiedTime\":\"2019-08-24T14:15:22Z\",\"lastModifiedBy\":\"tester@company.example\",\"registeredForSelf\":true,\"almAssetIdentifier\":\"1889988822\"},{\"siteId\":\"4453455\",\"swbId\":\"8989989\",\"id\":\"12345\",\"name\":\"Device Inprogress BlokSet 8\",\"commercialReference\":\"SX3500CI\",\"serialNumber\":\"Unknown\",\"isBFSAsset\":true,\"status\":\"In Progress\",\"shortDescription\":\"Low voltage switchboards\",\"longDescription\":\"Low voltage switchboards for power distribution and motor control up to 7000 A\",\"assetType\":\"Device\",\"model\":\"Low-Voltage\",\"brand\":\"IEC\",\"standard\":\"IEC\",\"installationDate\":\"2019-08-24T14:15:22Z\",\"manufacturingDate\":\"2019-08-24T14:15:22Z\",\"createdBy\":\"tester@company.example\",\"createdTime\":\"2019-08-24T14:15:22Z\",\"lastModifiedTime\":\"2019-08-24T14:15:22Z\",\"lastModifiedBy\":\"tester@company.example\",\"registeredForSelf\":true,\"almAssetIdentifier\":\"1889988822\"},{\"siteId\":\"4453455\",\"swbId\":\"8989989\",\"id\":\"12345\",\"name\":\"Device Inprogress BlokSet 9\",\"commercialReference\":\"SX3500CI\",\"serialNumber\":\"Unknown\",\"isBFSAsset\":true,\"status\":\"In Progress\",\"shortDescription\":\"Low voltage switchboards\",\"longDescription\":\"Low voltage switchboards for power distribution and motor control up to 7000 A\",\"assetType\":\"Device\",\"model\":\"Low-Voltage\",\"brand\":\"IEC\",\"standard\":\"IEC\",\"installationDate\":\"2019-08-24T14:15:22Z\",\"manufacturingDate\":\"2019-08-24T14:15:22Z\",\"createdBy\":\"tester@company.example\",\"createdTime\":\"2019-08-24T14:15:22Z\",\"lastModifiedTime\":\"2019-08-24T14:15:22Z\",\"lastModifiedBy\":\"tester@company.example\",\"registeredForSelf\":true,\"almAssetIdentifier\":\"1889988822\"}]}"
}
