// Stand-in for the MaterialStyledDialogs library's Style (not served here): the style the app
// asks for.
package com.github.javiersantos.materialstyleddialogs.enums;

public enum Style {
    HEADER_WITH_TITLE
}
