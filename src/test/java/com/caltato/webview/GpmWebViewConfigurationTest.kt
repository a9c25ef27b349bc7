/*
 * Tests the GpmWebViewConfiguration builder under Robolectric, which makes android.graphics.Color
 * usable on the JVM. The tests check four things: the defaults a bare build gives, that each
 * setter reaches its own property, that repeated builds from one builder are independent, and that
 * a built configuration survives Java serialization with equal content.
 */
package com.caltato.webview

import android.graphics.Color
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GpmWebViewConfigurationTest {

    @Test
    fun buildWithoutSettersGivesDefaults() {
        // Calling no setters exposes every default; grouping values into lists shows all
        // mismatches in one failure message.
        val config = GpmWebViewConfiguration.Builder().build()
        assertEquals(GpmWebViewStyle.FULLSCREEN, config.style)
        assertEquals(0, config.orientation)
        assertEquals(Color.WHITE, config.backgroundColor)
        // 0xFF4B96E6 is a Long literal above Int.MAX_VALUE, so toInt() wraps it to a negative Int
        // with the same ARGB bits.
        assertEquals(0xFF4B96E6.toInt(), config.navigationBarColor)
        // The order is navigation bar, back, forward, close; only the first two default to
        // visible.
        assertEquals(
            listOf(true, true, false, false),
            listOf(config.isNavigationBarVisible, config.isBackButtonVisible,
                config.isForwardButtonVisible, config.isCloseButtonVisible)
        )
        assertEquals(
            listOf(false, false, false, false, false, false, false),
            listOf(config.isClearCookie, config.isClearCache, config.supportMultipleWindows,
                config.hasPosition, config.hasSize, config.hasMargins, config.isBackButtonCloseCallbackUsed)
        )
        // Text and list settings stay null when never set.
        assertEquals(listOf(null, null, null, null),
            listOf(config.title, config.userAgentString, config.addJavascript, config.schemeCommandList))
    }

    @Test
    fun everySetterLandsInItsOwnProperty() {
        val commands = listOf("app://close")
        // The numeric setters get the distinct values 1 to 11, so a setter that writes the wrong
        // field shows up as a misplaced number.
        val config = GpmWebViewConfiguration.Builder()
            .style(GpmWebViewStyle.FULLSCREEN)
            .orientation(1)
            .isClearCookie(true)
            .isClearCache(true)
            .backgroundColor(2)
            .isNavigationBarVisible(false)
            .title("Title")
            .isBackButtonVisible(false)
            .isForwardButtonVisible(true)
            .isCloseButtonVisible(true)
            .navigationBarColor(3)
            .supportMultipleWindows(true)
            .userAgentString("Agent")
            .addJavascript("js()")
            .hasPosition(true)
            .positionX(4)
            .positionY(5)
            .hasSize(true)
            .sizeWidth(6)
            .sizeHeight(7)
            .hasMargins(true)
            .marginsLeft(8)
            .marginsTop(9)
            .marginsRight(10)
            .marginsBottom(11)
            .isBackButtonCloseCallbackUsed(true)
            .schemeCommandList(commands)
            .build()
        assertEquals(GpmWebViewStyle.FULLSCREEN, config.style)
        assertEquals(listOf(1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11),
            listOf(config.orientation, config.backgroundColor, config.navigationBarColor,
                config.positionX, config.positionY, config.sizeWidth, config.sizeHeight,
                config.marginsLeft, config.marginsTop, config.marginsRight, config.marginsBottom))
        // Each flag is set to the opposite of its default, so a setter with no effect leaves a
        // mismatched value at its position.
        assertEquals(
            listOf(true, true, false, false, true, true, true, true, true, true, true),
            listOf(config.isClearCookie, config.isClearCache, config.isNavigationBarVisible,
                config.isBackButtonVisible, config.isForwardButtonVisible, config.isCloseButtonVisible,
                config.supportMultipleWindows, config.hasPosition, config.hasSize, config.hasMargins,
                config.isBackButtonCloseCallbackUsed)
        )
        assertEquals(listOf("Title", "Agent", "js()"),
            listOf(config.title, config.userAgentString, config.addJavascript))
        assertEquals(commands, config.schemeCommandList)
    }

    @Test
    fun oneBuilderBuildsSeparateConfigurations() {
        // Setters change the builder's state, so this title carries into every later build until
        // it is set again.
        val builder = GpmWebViewConfiguration.Builder().title("First")
        val first = builder.build()
        val second = builder.title("Second").build()
        val third = builder.build()
        // Second and third hold equal settings but must be distinct objects, so build creates a
        // new instance on each call.
        assertNotSame(second, third)
        // Changing third must leave first and second untouched, which shows that built
        // configurations share no state.
        third.title = "Changed"
        assertEquals("First", first.title)
        assertEquals("Second", second.title)
        assertEquals("Changed", third.title)
    }

    @Test
    fun configurationSurvivesJavaSerialization() {
        val config = GpmWebViewConfiguration.Builder()
            .title("Shop")
            .schemeCommandList(listOf("app://close", "app://open"))
            .build()
        val bytes = ByteArrayOutputStream()
        ObjectOutputStream(bytes).use { it.writeObject(config) }
        // The copy is a separate object, so this assertion passes only if equals compares content.
        val copy = ObjectInputStream(ByteArrayInputStream(bytes.toByteArray())).use { it.readObject() }
        assertEquals(config, copy)
    }
}
