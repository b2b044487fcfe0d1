package app.theme

/** The text styles of Typography.java under the name some screens use. */
typealias AppTypography = Typography
