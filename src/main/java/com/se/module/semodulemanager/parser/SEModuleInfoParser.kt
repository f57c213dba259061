package com.se.module.semodulemanager.parser

import android.content.Context
import android.content.res.Resources
import com.google.gson.Gson
import com.se.module.exception.SEModuleInfoException
import com.se.module.exception.SEModuleInfoFileNotFoundException
import com.se.module.exception.SEModuleInfoFileParsingException
import com.se.module.semodulemanager.parser.model.SEModuleInfo
import java.io.File

/**
 * Class helper for parsing the info file of an SDK module
 */
class SEModuleInfoParser private constructor() {
    companion object {

        /**
         * Helper method for parsing a file containing an [SEModuleInfo] instance
         *
         * @param file the file to parse
         * @return the parsed [SEModuleInfo]
         *
         * @throws SEModuleInfoFileParsingException in case of a file json parsing problem
         * @throws SEModuleInfoException in case of a general parsing problem
         */
        @Throws(SEModuleInfoException::class)
        fun parseSEModuleFromFile(file: File): SEModuleInfo {
            try {
                // use closes the reader even when reading fails.
                val jsonString = file.bufferedReader().use {
                    it.readText()
                }
                return parseSEModuleFromJsonString(jsonString)
            } catch (exception: SEModuleInfoFileParsingException) {
                throw SEModuleInfoFileParsingException(
                    objectName = "Android Module Manager",
                    fileId = file.name,
                    nestedException = exception
                )
            } catch (exception: Exception) {
                throw SEModuleInfoException(
                    message = "unknown issue during file parsing ${exception.cause}",
                    objectName = "Android Module Manager",
                    objectId = file.name,
                    nestedException = exception
                )
            }
        }

        /**
         * Helper method for parsing a json string representing an [SEModuleInfo] instance
         *
         * @param jsonString the json string to parse
         * @return the parsed [SEModuleInfo]
         *
         * @throws SEModuleInfoFileParsingException in case of json parsing problem
         */
        @Throws(SEModuleInfoFileParsingException::class)
        fun parseSEModuleFromJsonString(jsonString: String): SEModuleInfo {
            val gson = Gson()

            try {
                // Gson returns null rather than throwing when the input is empty or only
                // whitespace, so an empty info file yields the shared errorModuleInfo instead of
                // an exception.
                return gson.fromJson(jsonString, SEModuleInfo::class.java) ?: SEModuleInfo.errorModuleInfo
            } catch (exception: Exception) {
                // No file is known at this point, so fileId is left empty; the file and resource
                // parsers catch this and rethrow it with their own identifier.
                throw SEModuleInfoFileParsingException(
                    objectName = "Android Module Manager",
                    fileId = "",
                    nestedException = exception
                )
            }
        }

        /**
         * Helper method for parsing a resources file representing an [SEModuleInfo] instance
         *
         * @param context the context for retrieving the file in the file system
         * @param id the id of the file in the resources
         * @return the parsed [SEModuleInfo] parsed from the file
         *
         * @throws SEModuleInfoFileNotFoundException in case the file with the given id is not found
         * @throws SEModuleInfoFileParsingException in case of a file json parsing problem
         * @throws SEModuleInfoException in case of a general parsing problem
         */
        @Throws(SEModuleInfoFileNotFoundException::class, SEModuleInfoFileParsingException::class)
        fun parseSEModuleFromResourcesFile(context: Context, id: Int): SEModuleInfo {
            try {
                val jsonString = context.resources.openRawResource(id).bufferedReader().use {
                    it.readText()
                }
                return parseSEModuleFromJsonString(jsonString)
            } catch (exception: SEModuleInfoFileParsingException) {
                throw SEModuleInfoFileParsingException(
                    objectName = "Android Module Manager",
                    fileId = context.resources.getResourceName(id),
                    nestedException = exception
                )
            } catch (exception: Resources.NotFoundException) {
                throw SEModuleInfoFileNotFoundException(
                    objectName = "Android Module Manager",
                    fileId = "file id $id",
                    nestedException = exception
                )
            } catch (exception: Exception) {
                throw SEModuleInfoException(
                    message = "unknown issue during resources parsing",
                    objectName = "Android Module Manager",
                    objectId = "file id $id",
                    nestedException = exception
                )
            }
        }

        /**
         * Helper method for parsing a resources file representing an [SEModuleInfo] instance from a module name
         * The module name is used for getting the resource id via the name: es4g_module_info
         * so for the module es4g the file name must be es4g_module_info
         *
         * @param context the context for retrieving the file in the file system
         * @param name the name of the Sdk module for which to get the info
         * @return the parsed [SEModuleInfo] parsed from the file
         *
         * @throws SEModuleInfoFileNotFoundException in case the file with the given id is not found
         * @throws SEModuleInfoFileParsingException in case of a file json parsing problem
         * @throws SEModuleInfoException in case of a general parsing problem
         */
        fun parseSEModuleFromModuleName(context: Context, name: String): SEModuleInfo {
            // The lookup uses the app's own package, so the info file must be packaged as a raw
            // resource of the app.
            val packageName = context.packageName

            val resourcesName = "${name}_module_info"
            val resourceType = "raw"
            val resourceId = context.resources.getIdentifier(resourcesName, resourceType, packageName)

            // getIdentifier returns 0 when no such resource exists. For example, name "es4g" looks
            // up raw/es4g_module_info, and a missing file fails here with its name rather than
            // with a bare id.
            if (resourceId == 0) {
                throw SEModuleInfoFileNotFoundException(
                    objectName = "Android Module Manager",
                    fileId = "file id $resourcesName in $packageName",
                    nestedException = null
                )
            }

            return parseSEModuleFromResourcesFile(context, resourceId)
        }
    }
}
