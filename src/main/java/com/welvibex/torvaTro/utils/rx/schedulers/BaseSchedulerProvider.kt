package com.welvibex.torvaTro.utils.rx.schedulers

import io.reactivex.Scheduler

/** Where presenters run their work and where they deliver results; tests can swap them. */
interface BaseSchedulerProvider {
    fun io(): Scheduler
    fun ui(): Scheduler
    fun computation(): Scheduler
}
