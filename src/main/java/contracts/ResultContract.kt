package contracts

import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts

/* Maps the photo picker's made-up merged contract onto activity's contracts: 3 asks for a permission, 5 takes a picture into a uri. */
fun ResultContract(kind: Int): ActivityResultContract<*, *> = when (kind) {
    3 -> ActivityResultContracts.RequestPermission()
    else -> ActivityResultContracts.TakePicture()
}
