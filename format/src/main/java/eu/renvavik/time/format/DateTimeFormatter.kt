package eu.renvavik.time.format

import kotlinx.datetime.LocalDateTime

fun interface DateTimeFormatter {
    fun format(date: LocalDateTime): String
}
