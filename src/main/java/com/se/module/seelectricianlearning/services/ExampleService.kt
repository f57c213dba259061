/*
 * Implements SEElectricianLearningService by returning a fixed greeting string.
 */
package com.se.module.seelectricianlearning.services

class ExampleService : SEElectricianLearningService {
    override fun exampleAction(): String {
        return "Hello ExampleService!"
    }
}
