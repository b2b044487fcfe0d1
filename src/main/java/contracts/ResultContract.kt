package contracts

import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts

/* Maps the photo picker's made-up merged contract onto activity's contracts: 2 asks for several permissions, 3 for one, 5 takes a picture into a uri. */
fun ResultContract(kind: Int): ActivityResultContract<*, *> = when (kind) {
    2 -> ActivityResultContracts.RequestMultiplePermissions()
    3 -> ActivityResultContracts.RequestPermission()
    else -> ActivityResultContracts.TakePicture()
}
