package mode

/**
 * 医生信息
 */
data class DoctorRes(
    var name: String? = null,
    var text: String? = null
)
