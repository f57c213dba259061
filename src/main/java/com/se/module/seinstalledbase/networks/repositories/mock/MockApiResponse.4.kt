package com.se.module.seinstalledbase.networks.repositories.mock

// Mock JSON response constants for document search, document deletion and global device search.
object MockApiResponse {

    /**
     * Three results share the name test123.pdf with different ids, so entries must be told apart
     * by id, not name. The summary count of 7 matches the number of results. Ids and sizes are
     * strings, and the URL path percent-encodes the space and parentheses of "test123 (1).pdf".
     */
    const val MOCK_RESPONSE_DOCUMENTS_SEARCH =
        "{\"summaries\":[{\"type\":\"Document\",\"count\":7}],\"results\":[{\"name\":\"CarRental_Oct.pdf\",\"type\":\"Document\",\"documentType\":\"asset-image\",\"size\":\"5 mb\",\"documentURL\":\"https://storage.example/PanelDigitizer/Document/2627/CarRental_Oct.pdf?AWSAccessKeyId=YOUR_ACCESS_KEY_ID&Signature=YOUR_SIGNATURE&x-amz-security-token=YOUR_SECURITY_TOKEN&Expires=1734433096\",\"id\":\"111\"},{\"name\":\"new_test_file.pdf\",\"type\":\"Document\",\"documentType\":\"report\",\"size\":\"5 mb\",\"documentURL\":\"https://storage.example/PanelDigitizer/Document/2627/new_test_file.pdf?AWSAccessKeyId=YOUR_ACCESS_KEY_ID&Signature=YOUR_SIGNATURE&x-amz-security-token=YOUR_SECURITY_TOKEN&Expires=1734433096\",\"id\":\"109\"},{\"name\":\"test123 (1).pdf\",\"type\":\"Document\",\"documentType\":\"report\",\"size\":\"5 mb\",\"documentURL\":\"https://storage.example/PanelDigitizer/Document/2627/test123%20%281%29.pdf?AWSAccessKeyId=YOUR_ACCESS_KEY_ID&Signature=YOUR_SIGNATURE&x-amz-security-token=YOUR_SECURITY_TOKEN&Expires=1734433097\",\"id\":\"108\"},{\"name\":\"test.pdf\",\"type\":\"Document\",\"documentType\":\"asset-image\",\"size\":\"5 mb\",\"documentURL\":\"https://storage.example/PanelDigitizer/Document/2627/test.pdf?AWSAccessKeyId=YOUR_ACCESS_KEY_ID&Signature=YOUR_SIGNATURE&x-amz-security-token=YOUR_SECURITY_TOKEN&Expires=1734433097\",\"id\":\"97\"},{\"name\":\"test123.pdf\",\"type\":\"Document\",\"documentType\":\"report\",\"size\":\"5 mb\",\"documentURL\":\"https://storage.example/PanelDigitizer/Document/2627/test123.pdf?AWSAccessKeyId=YOUR_ACCESS_KEY_ID&Signature=YOUR_SIGNATURE&x-amz-security-token=YOUR_SECURITY_TOKEN&Expires=1734433097\",\"id\":\"88\"},{\"name\":\"test123.pdf\",\"type\":\"Document\",\"documentType\":\"report\",\"size\":\"5 mb\",\"documentURL\":\"https://storage.example/PanelDigitizer/Document/2627/test123.pdf?AWSAccessKeyId=YOUR_ACCESS_KEY_ID&Signature=YOUR_SIGNATURE&x-amz-security-token=YOUR_SECURITY_TOKEN&Expires=1734433098\",\"id\":\"84\"},{\"name\":\"test123.pdf\",\"type\":\"Document\",\"documentType\":\"report\",\"size\":\"5 mb\",\"documentURL\":\"https://storage.example/PanelDigitizer/Document/2627/test123.pdf?AWSAccessKeyId=YOUR_ACCESS_KEY_ID&Signature=YOUR_SIGNATURE&x-amz-security-token=YOUR_SECURITY_TOKEN&Expires=1734433098\",\"id\":\"83\"}]}"

    /**
     * This body carries only a status message and no document fields, so its parser must not
     * require any.
     */
    const val MOCK_RESPONSE_DOCUMENT_DELETED =
        "{\"status\":\"Document deleted successfully.\"}"

    /**
     * The device entries carry different field sets. The second has no serialNumber, and the third
     * has no "type" but adds assetType, siteId and more. Every field beyond id therefore has to be
     * optional when parsing. The summary count of 3 matches the three results.
     */
    const val MOCK_RESPONSE_GLOBAL_DEVICE_SEARCH = "{\"summary\": [{\"type\": \"Device\", \"count\": 3}], \"results\": [{\"name\": \"BlokSet\", \"swbId\": \"1\", \"commercialReference\": \"MSASM001\", \"longDescription\": \"Air insulated drawout switchgear with vacuum circuit breakers\", \"shortDescription\": \"Masterclad MV Metal clad switchgear\", \"serialNumber\": \"SWBZG323432423000\", \"status\": \"Scanned\", \"id\": \"85\", \"type\": \"Device\"}, {\"name\": \"Metal Enclosed Cubicle\", \"swbId\": \"1\", \"commercialReference\": \"LV429630\", \"longDescription\": \"Air insulated drawout switchgear with vacuum circuit breakers\", \"shortDescription\": \"Masterclad MV Metal clad switchgear\", \"status\": \"In Progress\", \"id\": \"87\", \"type\": \"Device\"},{\"siteId\":\"4453455\",\"swbId\":\"8989989\",\"id\":\"12345\",\"name\":\"Device Inprogress BlokSet 2\",\"commercialReference\":\"LV432895\",\"isBFSAsset\":true,\"status\":\"In Progress\",\"shortDescription\":\"Low voltage switchboards\",\"longDescription\":\"Low voltage switchboards for power distribution and motor control up to 7000 A\",\"assetType\":\"Device\",\"model\":\"Low-Voltage\",\"brand\":\"IEC\",\"standard\":\"IEC\",\"installationDate\":\"2019-08-24T14:15:22Z\",\"manufacturingDate\":\"2019-08-24T14:15:22Z\",\"createdBy\":\"user@mail.example\",\"createdTime\":\"2019-08-24T14:15:22Z\",\"lastModifiedTime\":\"2019-08-24T14:15:22Z\",\"lastModifiedBy\":\"user@mail.example\",\"registerdForSelf\":true,\"almAssetIdentifier\":\"1889988822\"}]}"
}
