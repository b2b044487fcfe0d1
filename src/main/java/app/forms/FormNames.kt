package app.forms

import app.cache2.BaseConfig
import app.cache2.Validator

/* Maps the compiled build's made-up names of package app.forms onto app.cache2's: a form field's configuration and its check. */
typealias MapConfig = BaseConfig

/** The field's check (BaseConfig.decoder), whose required flag marks the field's label. */
val BaseConfig.options: Validator get() = decoder
