/*
 * Builds a configuration, prints it, round-trips it through in-memory Java serialization, and
 * prints whether the copy compares equal.
 */
package com.caltato.webview

import android.graphics.Color
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

fun main() {
    val config = GpmWebViewConfiguration.Builder()
        .title("Shop")
        .navigationBarColor(Color.BLACK)
        .schemeCommandList(listOf("app://close"))
        .build()
    println(config)

    val bytes = ByteArrayOutputStream()
    ObjectOutputStream(bytes).use { it.writeObject(config) }
    // readObject returns a new object, so the check below compares with equals, not identity.
    val copy = ObjectInputStream(ByteArrayInputStream(bytes.toByteArray())).use { it.readObject() }
    println(copy)
    println("equal: ${copy == config}")
}
