/*
 * Collects web view display settings (style, orientation, cookie and cache clearing, colors,
 * navigation bar buttons, user agent, injected script, position, size, margins and scheme
 * commands) into one Serializable value. Callers set only the fields they need on a Builder, whose
 * chained setters each return the same builder. build() then copies every current builder field
 * into a new configuration in constructor order. Any field that was never set keeps the builder's
 * default.
 */
package com.caltato.webview

import android.graphics.Color
import java.io.Serializable

/**
 * The constructor is private, so outside code gets instances only through Builder.build(). All
 * properties are vars, so a built configuration can still be changed afterwards.
 */
data class GpmWebViewConfiguration private constructor(
    var style: GpmWebViewStyle,
    var orientation: Int,
    var isClearCookie: Boolean,
    var isClearCache: Boolean,
    var backgroundColor: Int,
    var isNavigationBarVisible: Boolean,
    var title: String?,
    var isBackButtonVisible: Boolean,
    var isForwardButtonVisible: Boolean,
    var isCloseButtonVisible: Boolean,
    var navigationBarColor: Int,
    var supportMultipleWindows: Boolean,
    var userAgentString: String?,
    var addJavascript: String?,
    var hasPosition: Boolean,
    var positionX: Int,
    var positionY: Int,
    var hasSize: Boolean,
    var sizeWidth: Int,
    var sizeHeight: Int,
    var hasMargins: Boolean,
    var marginsLeft: Int,
    var marginsTop: Int,
    var marginsRight: Int,
    var marginsBottom: Int,
    var isBackButtonCloseCallbackUsed: Boolean,
    var schemeCommandList: List<String>?
) : Serializable {

    /**
     * A fresh Builder already holds a complete configuration: calling build() at once gives a
     * FULLSCREEN style, white background, visible navigation bar with only the back button shown,
     * and no position, size or margins.
     */
    class Builder {

        private var style: GpmWebViewStyle = GpmWebViewStyle.FULLSCREEN
        private var orientation: Int = 0
        private var isClearCookie: Boolean = false
        private var isClearCache: Boolean = false
        /**
         * Color constants are packed ARGB ints, the same form navigationBarColor and
         * backgroundColor take from callers.
         */
        private var backgroundColor: Int = Color.WHITE
        private var isNavigationBarVisible: Boolean = true
        private var title: String? = null
        private var isBackButtonVisible: Boolean = true
        private var isForwardButtonVisible: Boolean = false
        private var isCloseButtonVisible: Boolean = false
        /**
         * parseColor runs once for each Builder created. A six-digit hex string yields a fully
         * opaque color, and a malformed string would throw IllegalArgumentException here.
         */
        private var navigationBarColor: Int = Color.parseColor("#4B96E6")
        private var supportMultipleWindows: Boolean = false
        private var userAgentString: String? = null
        private var addJavascript: String? = null
        /**
         * The position, size and margin values come in groups, each with a has-flag. Setting a
         * value does not set its flag, so a caller must set both.
         */
        private var hasPosition: Boolean = false
        private var positionX: Int = 0
        private var positionY: Int = 0
        private var hasSize: Boolean = false
        private var sizeWidth: Int = 0
        private var sizeHeight: Int = 0
        private var hasMargins: Boolean = false
        private var marginsLeft: Int = 0
        private var marginsTop: Int = 0
        private var marginsRight: Int = 0
        private var marginsBottom: Int = 0
        private var isBackButtonCloseCallbackUsed: Boolean = false
        /**
         * A null list is left as null and passed straight to the configuration.
         */
        private var schemeCommandList: List<String>? = null

        /**
         * Each setter uses apply, so it returns this Builder and calls can be chained. The last
         * call for a field wins, and calling a setter twice simply overwrites the value.
         */
        fun style(style: GpmWebViewStyle) = apply { this.style = style }

        fun orientation(orientation: Int) = apply { this.orientation = orientation }

        fun isClearCookie(isClearCookie: Boolean) = apply { this.isClearCookie = isClearCookie }

        fun isClearCache(isClearCache: Boolean) = apply { this.isClearCache = isClearCache }

        fun backgroundColor(backgroundColor: Int) = apply { this.backgroundColor = backgroundColor }

        fun isNavigationBarVisible(isNavigationBarVisible: Boolean) =
            apply { this.isNavigationBarVisible = isNavigationBarVisible }

        fun title(title: String?) = apply { this.title = title }

        fun isBackButtonVisible(isBackButtonVisible: Boolean) =
            apply { this.isBackButtonVisible = isBackButtonVisible }

        fun isForwardButtonVisible(isForwardButtonVisible: Boolean) =
            apply { this.isForwardButtonVisible = isForwardButtonVisible }

        fun isCloseButtonVisible(isCloseButtonVisible: Boolean) =
            apply { this.isCloseButtonVisible = isCloseButtonVisible }

        fun navigationBarColor(navigationBarColor: Int) = apply { this.navigationBarColor = navigationBarColor }

        fun supportMultipleWindows(supportMultipleWindows: Boolean) =
            apply { this.supportMultipleWindows = supportMultipleWindows }

        fun userAgentString(userAgentString: String?) = apply { this.userAgentString = userAgentString }

        fun addJavascript(addJavascript: String?) = apply { this.addJavascript = addJavascript }

        /**
         * This only records the flag. With the default false, positionX and positionY are still
         * carried into the configuration unchanged.
         */
        fun hasPosition(hasPosition: Boolean) = apply { this.hasPosition = hasPosition }

        fun positionX(positionX: Int) = apply { this.positionX = positionX }

        fun positionY(positionY: Int) = apply { this.positionY = positionY }

        fun hasSize(hasSize: Boolean) = apply { this.hasSize = hasSize }

        fun sizeWidth(sizeWidth: Int) = apply { this.sizeWidth = sizeWidth }

        fun sizeHeight(sizeHeight: Int) = apply { this.sizeHeight = sizeHeight }

        fun hasMargins(hasMargins: Boolean) = apply { this.hasMargins = hasMargins }

        fun marginsLeft(marginsLeft: Int) = apply { this.marginsLeft = marginsLeft }

        fun marginsTop(marginsTop: Int) = apply { this.marginsTop = marginsTop }

        fun marginsRight(marginsRight: Int) = apply { this.marginsRight = marginsRight }

        fun marginsBottom(marginsBottom: Int) = apply { this.marginsBottom = marginsBottom }

        fun isBackButtonCloseCallbackUsed(isBackButtonCloseCallbackUsed: Boolean) =
            apply { this.isBackButtonCloseCallbackUsed = isBackButtonCloseCallbackUsed }

        /**
         * The list reference is stored as given, not copied. Every configuration built afterwards
         * shares that same list object with the caller.
         */
        fun schemeCommandList(schemeCommandList: List<String>?) =
            apply { this.schemeCommandList = schemeCommandList }

        /**
         * Arguments must stay in the same order as the constructor parameters. Several neighbours
         * share a type, such as the four margin Ints, so a swap would still compile. build() can
         * be called many times, and each call returns a new instance holding the builder's current
         * values.
         */
        fun build() = GpmWebViewConfiguration(
            style,
            orientation,
            isClearCookie,
            isClearCache,
            backgroundColor,
            isNavigationBarVisible,
            title,
            isBackButtonVisible,
            isForwardButtonVisible,
            isCloseButtonVisible,
            navigationBarColor,
            supportMultipleWindows,
            userAgentString,
            addJavascript,
            hasPosition,
            positionX,
            positionY,
            hasSize,
            sizeWidth,
            sizeHeight,
            hasMargins,
            marginsLeft,
            marginsTop,
            marginsRight,
            marginsBottom,
            isBackButtonCloseCallbackUsed,
            schemeCommandList
        )
    }
}
