package com.se.module.seelectricianlearning.services

/**
 * Service interface provided by the module.
 */
interface SEElectricianLearningService {
    /**
     * ExampleService returns a constant literal, so no input affects the result.
     */
    fun exampleAction(): String
}
