/*
 * Runs one context action chosen by kind and returns whatever that action yields, typed as Any.
 * Kind 0 and every kind other than 0, 1 and 2 open an app chooser for a mailto SENDTO intent
 * addressed to a fixed support address. Kind 1 hands PlayerAction.STOP to GamePlayer.withPlayer,
 * and kind 2 returns the result of context.createNavController().
 */
package app.support

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import app.navigation.createNavController
import app.player.GamePlayer
import app.player.PlayerAction
import cz.ixderen.arthur.R

class MailActionLambda(
    val context: Context,
    val kind: Int,
) : () -> Any {
    /**
     * As an expression body, each branch's last call is the result, so the mail branches return
     * Unit from startActivity.
     */
    override fun invoke(): Any =
        when (kind) {
            0 -> {
                context.startActivity(
                    Intent.createChooser(
                        Intent(Intent.ACTION_SENDTO).apply {
                            // A bare mailto: URI with ACTION_SENDTO limits the chooser to apps
                            // that handle the mailto scheme.
                            data = Uri.parse("mailto:")
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            putExtra(
                                Intent.EXTRA_EMAIL,
                                arrayOf("support@mail.example"),
                            )

                        },
                        context.getString(R.string.send_mail),
                    ),
                )
            }
            1 -> {
                GamePlayer.withPlayer(context, PlayerAction.STOP)
            }
            2 -> {
                context.createNavController()
            }
            else -> {
                context.startActivity(
                    Intent.createChooser(
                        Intent(
                            Intent.ACTION_SENDTO,
                        ).apply {
                            data = Uri.parse("mailto:")
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            // The fallback also sets a subject and a body; the Build fields are
                            // read at call time, so the body describes the device the mail is sent
                            // from.
                            putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.contact_us))
                        }
                            .putExtra(
                                Intent.EXTRA_TEXT,
                                """


                                Version: 3.4.16 (329)
                                Build Type: release
                                Device: ${Build.MANUFACTURER} ${Build.MODEL}
                                Android ${Build.VERSION.RELEASE} (${Build.VERSION.SDK_INT})

                                """.trimIndent(),
                            )
                            .putExtra(
                                Intent.EXTRA_EMAIL,
                                arrayOf("support@mail.example"),
                            ),
                        context.getString(R.string.send_mail),
                    ),
                )
            }
        }
}
