/*
 * Holds the design-system tokens as nested singleton objects: a color palette, a text-style scale
 * built on one font family, and dimensions for borders, corner radii and elevation. The text
 * styles read their colors from the palette, so changing a palette entry also changes every style
 * that uses it. Each bold style is a copy of its regular style with only the weight changed, so
 * size, line height and color stay paired. All members are read-only vals.
 */
package com.melnemex.core.ds.theme

import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melnemex.core.ds.R

/**
 * The suppression covers the numeric literals throughout the object, since the hex colors and
 * sizes are the token values themselves.
 */
@Suppress("MagicNumber")
object Ds {

    /**
     * Inside Ds the name Color means this object, so each entry spells out
     * androidx.compose.ui.graphics.Color in full to reach the Compose type.
     */
    object Color {
        object Neutral {
            /**
             * Each literal is a 32-bit ARGB value with alpha in the top byte, and 0xFF there makes
             * the color fully opaque.
             */
            val Black = androidx.compose.ui.graphics.Color(0xFF000000)
            val GrayDark = androidx.compose.ui.graphics.Color(0xFF303639)
            val Gray = androidx.compose.ui.graphics.Color(0xFF616D73)
            val GrayMedium = androidx.compose.ui.graphics.Color(0xFF989FA3)
            val GrayLight = androidx.compose.ui.graphics.Color(0xFFBFC4C7)
            val GrayXLight = androidx.compose.ui.graphics.Color(0xFFDFE1E3)
            val GrayXXLight = androidx.compose.ui.graphics.Color(0xFFFAFAFA)
            val White = androidx.compose.ui.graphics.Color(0xFFFFFFFF)
        }

        object Blue {
            val Dark = androidx.compose.ui.graphics.Color(0xFF000AAF)
            val Pure = androidx.compose.ui.graphics.Color(0xFF006BD5)
            val Light = androidx.compose.ui.graphics.Color(0xFF99C3EE)
            val XLight = androidx.compose.ui.graphics.Color(0xFFD9E8F8)
        }

        object Green {
            val Dark = androidx.compose.ui.graphics.Color(0xFF055E10)
            val Pure = androidx.compose.ui.graphics.Color(0xFF1CB95A)
            val Light = androidx.compose.ui.graphics.Color(0xFFA4E3BD)
            val XLight = androidx.compose.ui.graphics.Color(0xFFDDF4E6)
        }

        object Purple {
            val Dark = androidx.compose.ui.graphics.Color(0xFF371497)
            val Pure = androidx.compose.ui.graphics.Color(0xFF7D2FD3)
            val Light = androidx.compose.ui.graphics.Color(0xFFCBABED)
            val XLight = androidx.compose.ui.graphics.Color(0xFFEBE0F8)
        }

        object Red {
            val Dark = androidx.compose.ui.graphics.Color(0xFF950000)
            val Pure = androidx.compose.ui.graphics.Color(0xFFE11926)
            val Light = androidx.compose.ui.graphics.Color(0xFFF3A3A8)
            val XLight = androidx.compose.ui.graphics.Color(0xFFFADBDD)
        }

        object Yellow {
            val Dark = androidx.compose.ui.graphics.Color(0xFFB74700)
            val Pure = androidx.compose.ui.graphics.Color(0xFFFFBE00)
            val Light = androidx.compose.ui.graphics.Color(0xFFFFE599)
            val XLight = androidx.compose.ui.graphics.Color(0xFFFFF5D8)
        }

        object Gray {
            /**
             * Unlike the other entries, the alpha byte is 0x0F rather than 0xFF, so this black is
             * drawn mostly transparent over whatever lies beneath.
             */
            val Translucent = androidx.compose.ui.graphics.Color(0x0F000000)
        }
    }

    object TextStyle {
        /**
         * The regular font has the default Normal weight, and the semibold file is registered as
         * Bold. When a style asks for FontWeight.Bold, Compose resolves it to inter_semibold.
         */
        private val fontFamily = FontFamily(
            Font(
                resId = R.font.inter_regular,
            ),
            Font(
                resId = R.font.inter_semibold,
                weight = FontWeight.Bold
            )
        )
        /**
         * The styles run from Super at 32sp down to Mini at 12sp, and each sets its own line
         * height, for example 32sp text on a 40sp line.
         */
        val Super = androidx.compose.ui.text.TextStyle(
            color = Color.Neutral.Black,
            fontSize = 32.sp,
            fontFamily = fontFamily,
            lineHeight = 40.sp
        )

        /**
         * copy keeps every field of Super, including color, family, size and line height, and
         * replaces only the weight.
         */
        val SuperBold = Super.copy(
            fontWeight = FontWeight.Bold
        )

        val ExtraLarge = androidx.compose.ui.text.TextStyle(
            color = Color.Neutral.Black,
            fontSize = 24.sp,
            fontFamily = fontFamily,
            lineHeight = 32.sp
        )

        val ExtraLargeBold = ExtraLarge.copy(
            fontWeight = FontWeight.Bold
        )

        val Large = androidx.compose.ui.text.TextStyle(
            color = Color.Neutral.Black,
            fontSize = 18.sp,
            fontFamily = fontFamily,
            lineHeight = 28.sp
        )

        val LargeBold = Large.copy(
            fontWeight = FontWeight.Bold
        )

        val Medium = androidx.compose.ui.text.TextStyle(
            color = Color.Neutral.Black,
            fontSize = 16.sp,
            fontFamily = fontFamily,
            lineHeight = 24.sp
        )

        val MediumBold = Medium.copy(
            fontWeight = FontWeight.Bold
        )

        val Small = androidx.compose.ui.text.TextStyle(
            color = Color.Neutral.Black,
            fontSize = 14.sp,
            fontFamily = fontFamily,
            lineHeight = 20.sp
        )

        val SmallBold = Small.copy(
            fontWeight = FontWeight.Bold
        )

        val Mini = androidx.compose.ui.text.TextStyle(
            color = Color.Neutral.Black,
            fontSize = 12.sp,
            fontFamily = fontFamily,
            lineHeight = 16.sp
        )

        val MiniBold = Mini.copy(
            fontWeight = FontWeight.Bold
        )

        /**
         * A SpanStyle is applied to a range of an AnnotatedString. It sets no size or font, so
         * linked text keeps the surrounding style and only gains blue color and an underline.
         */
        val linkSpanStyle = SpanStyle(
            color = Color.Blue.Pure,
            textDecoration = TextDecoration.Underline
        )
    }

    object Dimen {
        object Border {
            /**
             * A zero width lets callers turn a border off while still passing a token.
             */
            val None = 0.dp
            val Default = 1.dp
            val Big = 2.dp
        }

        object Radius {
            val Small = 4.dp
            val Medium = 8.dp
            val Big = 16.dp
        }

        object Elevation {
            /**
             * Base is zero, so a surface using it casts no shadow.
             */
            val Base = 0.dp
            val Small = 4.dp
            val Medium = 8.dp
            val Large = 12.dp
        }
    }
}
