// Maps the names under which the compiled build's lambdas reach an input's config, validator and
// state onto their members: the config's validator (decoder), the validator's format check and
// the state's validation result.
package app.cache2

val BaseConfig.validator: Validator get() = decoder

fun Validator.isAllowed(value: String) = isValidFormat(value)

fun PasswordState.setValidation(result: StatusResult) = setError(result)
