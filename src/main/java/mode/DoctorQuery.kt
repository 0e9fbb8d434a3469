package mode

import com.obronia.ba.md.BaseRequest

/**
 * 医生列表查询：页码、科室(work id)、医院id
 */
data class DoctorQuery(
    var page: Int = 0,
    var workId: String = "",
    var hospitalId: String = ""
) : BaseRequest()
