/*
 * Binds SimpleListResponse to Certificate and declares no members of its own.
 */
package open.school.app.network.response.mine

import open.school.app.bean.mine.Certificate
import open.school.app.network.response.SimpleListResponse

class CertificateListResponse : SimpleListResponse<Certificate>()
