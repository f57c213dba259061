package com.se.module.seinstalledbase.networks.repositories.mock

/**
 * Canned JSON bodies kept as compile-time constants so a mock repository can return them without
 * network access. Every field name and casing must match what the real parser expects.
 */
object MockApiResponse {

    /**
     * Ten projects with ids "1" to "10". assetCount is a quoted string, not a number, and project
     * "1" has "0" assets while the others have "2". Timestamps are ISO-8601 in UTC with a trailing
     * Z.
     */
    const val MOCK_RESPONSE_PROJECTS = "[{\"id\":\"1\",\"name\":\"Manufacturing-Site 1 - Noida Region Industrial Area Public sector\",\"number\":\"Non-Manufacturing-Site-001\",\"publisherSource\":\"MySe\",\"publisherScope\":\"Equipment Tracker\",\"createdBy\":\"userx@mail.example\",\"createdTime\":\"2019-08-24T14:15:22Z\",\"lastModifiedBy\":\"userx@mail.example\",\"lastModifiedTime\":\"2019-08-24T14:15:22Z\",\"assetCount\":\"0\"},{\"id\":\"2\",\"name\":\"Manufacturing-Site 2\",\"number\":\"Non-Manufacturing-Site-002\",\"publisherSource\":\"MySe\",\"publisherScope\":\"Equipment Tracker\",\"createdBy\":\"userx@mail.example\",\"createdTime\":\"2019-08-23T14:15:22Z\",\"lastModifiedBy\":\"userx@mail.example\",\"lastModifiedTime\":\"2019-08-24T14:15:22Z\",\"assetCount\":\"2\"},{\"id\":\"3\",\"name\":\"Non-Manufacturing-Site\",\"number\":\"Non-Manufacturing-Site-003\",\"publisherSource\":\"MySe\",\"publisherScope\":\"Equipment Tracker\",\"createdBy\":\"userx@mail.example\",\"createdTime\":\"2019-08-24T14:15:22Z\",\"lastModifiedBy\":\"userx@mail.example\",\"lastModifiedTime\":\"2019-08-24T14:15:22Z\",\"assetCount\":\"2\"},{\"id\":\"4\",\"name\":\"Non-Manufacturing-Site\",\"number\":\"Non-Manufacturing-Site-004\",\"publisherSource\":\"MySe\",\"publisherScope\":\"Equipment Tracker\",\"createdBy\":\"userx@mail.example\",\"createdTime\":\"2019-08-24T14:15:22Z\",\"lastModifiedBy\":\"userx@mail.example\",\"lastModifiedTime\":\"2019-08-24T14:15:22Z\",\"assetCount\":\"2\"},{\"id\":\"5\",\"name\":\"Non-Manufacturing-Site\",\"number\":\"Non-Manufacturing-Site-005\",\"publisherSource\":\"MySe\",\"publisherScope\":\"Equipment Tracker\",\"createdBy\":\"userx@mail.example\",\"createdTime\":\"2019-08-24T14:15:22Z\",\"lastModifiedBy\":\"userx@mail.example\",\"lastModifiedTime\":\"2019-08-24T14:15:22Z\",\"assetCount\":\"2\"},{\"id\":\"6\",\"name\":\"Non-Manufacturing-Site\",\"number\":\"Non-Manufacturing-Site-006\",\"publisherSource\":\"MySe\",\"publisherScope\":\"Equipment Tracker\",\"createdBy\":\"userx@mail.example\",\"createdTime\":\"2019-08-24T14:15:22Z\",\"lastModifiedBy\":\"userx@mail.example\",\"lastModifiedTime\":\"2019-08-24T14:15:22Z\",\"assetCount\":\"2\"},{\"id\":\"7\",\"name\":\"Non-Manufacturing-Site\",\"number\":\"Non-Manufacturing-Site-007\",\"publisherSource\":\"MySe\",\"publisherScope\":\"Equipment Tracker\",\"createdBy\":\"userx@mail.example\",\"createdTime\":\"2019-08-24T14:15:22Z\",\"lastModifiedBy\":\"userx@mail.example\",\"lastModifiedTime\":\"2019-08-24T14:15:22Z\",\"assetCount\":\"2\"},{\"id\":\"8\",\"name\":\"Non-Manufacturing-Site\",\"number\":\"Non-Manufacturing-Site-008\",\"publisherSource\":\"MySe\",\"publisherScope\":\"Equipment Tracker\",\"createdBy\":\"userx@mail.example\",\"createdTime\":\"2019-08-24T14:15:22Z\",\"lastModifiedBy\":\"userx@mail.example\",\"lastModifiedTime\":\"2019-08-24T14:15:22Z\",\"assetCount\":\"2\"},{\"id\":\"9\",\"name\":\"Non-Manufacturing-Site\",\"number\":\"Non-Manufacturing-Site-009\",\"publisherSource\":\"MySe\",\"publisherScope\":\"Equipment Tracker\",\"createdBy\":\"userx@mail.example\",\"createdTime\":\"2019-08-24T14:15:22Z\",\"lastModifiedBy\":\"userx@mail.example\",\"lastModifiedTime\":\"2019-08-24T14:15:22Z\",\"assetCount\":\"2\"},{\"id\":\"10\",\"name\":\"Non-Manufacturing-Site\",\"number\":\"Non-Manufacturing-Site-010\",\"publisherSource\":\"MySe\",\"publisherScope\":\"Equipment Tracker\",\"createdBy\":\"userx@mail.example\",\"createdTime\":\"2019-08-24T14:15:22Z\",\"lastModifiedBy\":\"userx@mail.example\",\"lastModifiedTime\":\"2019-08-24T14:15:22Z\",\"assetCount\":\"2\"}]"

    /**
     * This is the same object as the entry with id "10" in MOCK_RESPONSE_PROJECTS, field for
     * field. Keep both in step so list and detail screens show matching data.
     */
    const val MOCK_RESPONSE_PROJECT_DETAIL = "{\"id\":\"10\",\"name\":\"Non-Manufacturing-Site\",\"number\":\"Non-Manufacturing-Site-010\",\"publisherSource\":\"MySe\",\"publisherScope\":\"Equipment Tracker\",\"createdBy\":\"userx@mail.example\",\"createdTime\":\"2019-08-24T14:15:22Z\",\"lastModifiedBy\":\"userx@mail.example\",\"lastModifiedTime\":\"2019-08-24T14:15:22Z\",\"assetCount\":\"2\"}"

    /**
     * One site only. gps latitude and longitude are strings, isCreatedByIDMSUser is a real
     * boolean, and "BOMIds" starts with capitals, unlike the other keys. publisherScope and
     * publisherSource hold different spellings here than in the project responses.
     */
    const val MOCK_RESPONSE_SITES = "[{\"id\":\"1\",\"name\":\"SAS Site Gurgaon\",\"status\":\"Active\",\"description\":\"Example Corp India - Updated\",\"isCreatedByIDMSUser\":true,\"address\":{\"street\":\"1 Sample Business Park\",\"city\":\"Gurgaon\",\"state\":\"Haryana\",\"stateCode\":\"07\",\"country\":\"India\",\"countryCode\":\"IN\",\"zipCode\":\"122002\",\"gps\":{\"latitude\":\"28.00000\",\"longitude\":\"77.00000\"}},\"publisherScope\":\"My-SE\",\"publisherSource\":\"EquipmentTracker\",\"createdBy\":\"usery@mail.example\",\"createdTime\":\"2019-08-24T14:15:22Z\",\"lastModifiedBy\":\"usery@mail.example\",\"lastModifiedTime\":\"2019-08-24T14:15:22Z\",\"accountId\":\"Acct-001\",\"googleId\":\"ChIJPStI0cV5kcRYJSMSMDGFSDE\",\"typeOfAddress\":\"Google\",\"BOMIds\":[\"BOM-303033\"]}]"

    /**
     * The top-level key here is "summaries", plural. The counts agree with the results array: 2
     * Project + 5 SWB + 3 Device = 10 entries. Device ids "87" and "88" share one serialNumber, so
     * serialNumber cannot act as a unique key.
     */
    const val MOCK_RESPONSE_GLOBAL_SEARCH =
        "{\"summaries\":[{\"type\":\"Project\",\"count\":2},{\"type\":\"SWB\",\"count\":5},{\"type\":\"Device\",\"count\":3}],\"results\":[{\"name\":\"Non-Manufacturing-Site\",\"number\":\"Non-Manufacturing-Site-001\",\"id\":\"70\",\"type\":\"Project\"},{\"name\":\"Updated Project\",\"number\":\"393939\",\"id\":\"1\",\"type\":\"Project\"},{\"name\":\"TEST_NAME\",\"commercialReference\":\"MSASM001\",\"longDescription\":\"TEST\",\"shortDescription\":\"TEST\",\"serialNumber\":\"SWBAA343442422220\",\"status\":\"In Progress\",\"id\":\"654\",\"type\":\"SWB\"},{\"name\":\"TEST_NAME\",\"commercialReference\":\"123459876\",\"longDescription\":\"TEST\",\"shortDescription\":\"TEST\",\"serialNumber\":\"SWBZG123B33773012\",\"status\":\"In Progress\",\"id\":\"640\",\"type\":\"SWB\"},{\"name\":\"TEST_NAME\",\"commercialReference\":\"123459876\",\"longDescription\":\"TEST\",\"shortDescription\":\"TEST\",\"serialNumber\":\"SWBZ2123433773012\",\"status\":\"In Progress\",\"id\":\"642\",\"type\":\"SWB\"},{\"name\":\"TEST_NAME\",\"commercialReference\":\"123459876\",\"longDescription\":\"TEST\",\"shortDescription\":\"TEST\",\"serialNumber\":\"SWBZG123433423012\",\"status\":\"In Progress\",\"id\":\"617\",\"type\":\"SWB\"},{\"name\":\"BlokSet\",\"commercialReference\":\"MSASM001\",\"longDescription\":\"Low voltage switchboards for power distribution and motor control up to 7000 A\",\"shortDescription\":\"Low voltage switchboards\",\"serialNumber\":\"SWBZG1A3431423000\",\"status\":\"In Progress\",\"id\":\"683\",\"type\":\"SWB\"},{\"name\":\"Titi\",\"commercialReference\":\"MSASM001\",\"longDescription\":\"Air insulated drawout switchgear with vacuum circuit breakers\",\"shortDescription\":\"Masterclad MV Metal clad switchgear\",\"serialNumber\":\"SWBZG323432423001\",\"status\":\"In Progress\",\"id\":\"85\",\"type\":\"Device\"},{\"name\":\"Metal Enclosed Cubicle\",\"commercialReference\":\"MSASM00\",\"longDescription\":\"Air insulated drawout switchgear with vacuum circuit breakers\",\"shortDescription\":\"Masterclad MV Metal clad switchgear\",\"serialNumber\":\"SWBZG323432423000\",\"status\":\"In Progress\",\"id\":\"87\",\"type\":\"Device\"},{\"name\":\"Metal Enclosed Cubicle 1\",\"commercialReference\":\"MSASM00\",\"longDescription\":\"Air insulated drawout switchgear with vacuum circuit breakers\",\"shortDescription\":\"Masterclad MV Metal clad switchgear\",\"serialNumber\":\"SWBZG323432423000\",\"status\":\"In Progress\",\"id\":\"88\",\"type\":\"Device\"}]}"

    /**
     * This response uses "summary", singular, unlike MOCK_RESPONSE_GLOBAL_SEARCH. Its results mix
     * a Project with a site whose type is lowercase "site". Site entries spell "zipcode" in
     * lowercase, while the sites response uses "zipCode".
     */
    const val MOCK_RESPONSE_GLOBAL_PROJECT_SEARCH =
        "{\"summary\":[{\"type\":\"Project\",\"count\":1},{\"type\":\"Site\",\"count\":1}],\"results\":[{\"name\":\"Non-Manufacturing-Site\",\"number\":\"Non-Manufacturing-Site-001\",\"id\":\"70\",\"type\":\"Project\",\"assetCount\":\"0\"},{\"id\":\"1231\",\"projectId\":\"1\",\"type\":\"site\",\"name\":\"Site 1\",\"city\":\"Pune\",\"zipcode\":\"411015\",\"country\":\"India\"}]}"

    /**
     * Summary count 2 matches the two site results. They point to projectId "1" and "70", both ids
     * that appear in other mock responses.
     */
    const val MOCK_RESPONSE_GLOBAL_SITE_SEARCH = "{\"summary\":[{\"type\":\"Site\",\"count\":2}],\"results\":[{\"id\":\"1231\",\"projectId\":\"1\",\"type\":\"site\",\"name\":\"Site 1\",\"city\":\"Pune\",\"zipcode\":\"411015\",\"country\":\"India\"},{\"id\":\"987\",\"projectId\":\"70\",\"type\":\"site\",\"name\":\"Site 2\",\"city\":\"Pune\",\"zipcode\":\"411015\",\"country\":\"India\"}]}"

    /**
     * Joining const strings with + still yields a compile-time constant, so const val is allowed.
     * The summary claims 34 SWB, but results holds 9 entries. Code reading the count must not take
     * it as the array length. The spaces after colons and commas are ignored by JSON parsers.
     * Every entry has commercialReference "SX3500CI", matching the product search below.
     */
    const val MOCK_RESPONSE_GLOBAL_SWB_SEARCH = "{\"summary\": [{\"type\": \"SWB\", \"count\": 34}]," +
            " \"results\": [{\"name\": \"TEST_NAME\", \"siteId\": \"1\", \"commercialReference\": \"SX3500CI\"," +
            " \"longDescription\": \"TEST\", \"shortDescription\": \"TEST\"," +
            " \"serialNumber\": \"SWBZG123B33773012\", \"status\": \"In Progress\"," +
            " \"id\": \"640\", \"type\": \"SWB\"}," +
            " {\"name\": \"TEST_NAME\", \"siteId\": \"1\"," +
            " \"commercialReference\": \"SX3500CI\", \"longDescription\": \"TEST\"," +
            " \"shortDescription\": \"TEST\", \"serialNumber\": \"SWBZ2123433773012\"," +
            " \"status\": \"In Progress\", \"id\": \"642\", \"type\": \"SWB\"}," +
            " {\"name\": \"TEST_NAME\", \"siteId\": \"1\"," +
            " \"commercialReference\": \"SX3500CI\", \"longDescription\": \"TEST\"," +
            " \"shortDescription\": \"TEST\", \"serialNumber\": \"SWBZG123433423012\"," +
            " \"status\": \"In Progress\", \"id\": \"617\", \"type\": \"SWB\"}," +
            " {\"name\": \"BlokSet\", \"siteId\": \"1\", \"commercialReference\": \"SX3500CI\"," +
            " \"longDescription\": \"Low voltage switchboards for power distribution and motor control up to 7000 A\"," +
            " \"shortDescription\": \"Low voltage switchboards\", \"serialNumber\": \"SWBZG1A3431423000\"," +
            " \"status\": \"In Progress\", \"id\": \"683\", \"type\": \"SWB\"}," +
            " {\"name\": \"TEST_NAME\", \"siteId\": \"1\", \"commercialReference\": \"SX3500CI\"," +
            " \"longDescription\": \"TEST\", \"shortDescription\": \"TEST\"," +
            " \"serialNumber\": \"SWBAA343449422280\", \"status\": \"In Progress\"," +
            " \"id\": \"660\", \"type\": \"SWB\"}," +
            " {\"name\": \"TEST_NAME\", \"siteId\": \"1\"," +
            " \"commercialReference\": \"SX3500CI\", \"longDescription\": \"TEST\"," +
            " \"shortDescription\": \"TEST\", \"serialNumber\": \"SWBZG123432423019\"," +
            " \"status\": \"In Progress\", \"id\": \"612\", \"type\": \"SWB\"}," +
            " {\"name\": \"BlokSet\", \"siteId\": \"1\", \"commercialReference\": \"SX3500CI\"," +
            " \"longDescription\": \"Low voltage switchboards for power distribution and motor control up to 7000 A\"," +
            " \"shortDescription\": \"Low voltage switchboards\", \"serialNumber\": \"SWBZG1A3432423000\"," +
            " \"status\": \"In Progress\", \"id\": \"613\", \"type\": \"SWB\"}," +
            " {\"name\": \"BlokSet\", \"siteId\": \"1\", \"commercialReference\": \"SX3500CI\"," +
            " \"longDescription\": \"Low voltage switchboards for power distribution and motor control up to 7000 A\"," +
            " \"shortDescription\": \"Low voltage switchboards\", \"serialNumber\": \"SWBZG323432423000\"," +
            " \"status\": \"In Progress\", \"id\": \"90\", \"type\": \"SWB\"}," +
            " {\"name\": \"BlokSet\", \"siteId\": \"1\"," +
            " \"commercialReference\": \"SX3500CI\", \"longDescription\": \"Low voltage switchboards for power distribution and motor control up to 7000 A\"," +
            " \"shortDescription\": \"Low voltage switchboards\", \"serialNumber\": \"SWBZG1A3832423000\"," +
            " \"status\": \"In Progress\", \"id\": \"615\", \"type\": \"SWB\"}]}"

    /**
     * Empty-state case: same "summaries" shape as the full search, every count 0 and an empty
     * results array.
     */
    const val MOCK_RESPONSE_GLOBAL_SEARCH_BLANK = "{\"summaries\":[{\"type\":\"Project\",\"count\":0},{\"type\":\"SWB\",\"count\":0},{\"type\":\"Device\",\"count\":0}],\"results\":[]}"

    /**
     * The top-level oid 47893428169 is above Int's maximum of 2147483647, so it needs a Long
     * field. documentOids holds its oids as strings, while the other oids are numbers. Lists
     * arrive wrapped in an object with a singular key, such as pictures.picture and ranges.range.
     * The three pictures share one id and pictureDocumentOid. parentRangeId "60196" is a string
     * that points to rangeId 60196 in MOCK_RESPONSE_RANGE_SEARCH.
     */
    const val MOCK_RESPONSE_PRODUCT_SEARCH = "{\"getProductDetailByCommercialRefResponse\":{\"ProductBean\":{\"oid\":47893428169,\"shortDescription\":\"IEC Starter\",\"longDescription\":\"IEC Starter\",\"productId\":\"SX3500CI\",\"commercialReference\":\"SX3500CI\",\"parentRangeId\":\"60196\",\"documentOids\":{\"oid\":[\"121891585774\",\"84183771016\",\"14908717713\",\"12864489025\",\"8311876770\",\"4940983571\",\"681508252\",\"1210752030\"]},\"ranges\":{\"range\":[{\"id\":\"60196\",\"oid\":8337167}]},\"pictures\":{\"picture\":[{\"id\":284941,\"pictureDocumentOid\":673132025,\"pictureDocumentReference\":\"SX3500CI_front left\",\"pictureType\":\"MAIN\"},{\"id\":284941,\"pictureDocumentOid\":673132025,\"pictureDocumentReference\":\"PIO00007953\",\"pictureType\":\"MAIN\"},{\"id\":284941,\"pictureDocumentOid\":673132025,\"pictureDocumentReference\":\"PIO00007953\",\"pictureType\":\"MAIN\"}]},\"characteristicCategories\":{\"category\":[{\"name\":\"Main\",\"characteristics\":{\"characteristic\":[{\"charId\":\"ATT_STANDARDS_11\",\"charKey\":\"A_STANDARDS\",\"name\":\"standards\",\"values\":{\"value\":[{\"value\":\"IEC 60947\"}]}}]}}]}}}}"

    /**
     * The payload sits under the key "return". rangeId is a number here, even though the product
     * response carries the same id as a string.
     */
    const val MOCK_RESPONSE_RANGE_SEARCH = "{\"getRangeDetailsResponse\":{\"return\":{\"rangeId\":60196,\"rangeName\":\"Harmony XB4/ZB4 Metal Push Buttons\",\"rangeOriginalName\":\"Harmony XB4\",\"shortDescription\":\"22 mm XB4/ZB4 metal modular push buttons, selector switches, pilot lights\"}}}"
}
