/*
 * Plain data holder for cloud storage access details: a temporary key pair with security token and
 * expiration, an upload policy and signature, the endpoint, document and media CDN hosts, bucket
 * name and root path. Every value is a String with no checks or conversion.
 */
package open.school.app.bean;

public class AliDetail {

    /**
     * Fields are public as well as exposed through accessors, so direct writes and setter calls
     * change the same value.
     */
    public String AccessKeyId;
    public String AccessKeySecret;
    public String SecurityToken;
    /**
     * Kept as raw text; nothing here parses or compares it, so callers must read its format
     * themselves.
     */
    public String Expiration;
    public String Base64Policy;
    public String Signature;
    public String Endpoint;
    public String DocCDN;
    public String MediaCDN;
    public String BucketName;
    /**
     * Root is stored as given, with no slash or path normalizing.
     */
    public String Root;

    public String getAccessKeyId() {
        return AccessKeyId;
    }

    public void setAccessKeyId(String accessKeyId) {
        // The unqualified assignment reaches the field because AccessKeyId differs in case from
        // the parameter accessKeyId.
        AccessKeyId = accessKeyId;
    }

    public String getAccessKeySecret() {
        return AccessKeySecret;
    }

    public void setAccessKeySecret(String accessKeySecret) {
        AccessKeySecret = accessKeySecret;
    }

    public String getSecurityToken() {
        return SecurityToken;
    }

    public void setSecurityToken(String securityToken) {
        SecurityToken = securityToken;
    }

    public String getExpiration() {
        return Expiration;
    }

    public void setExpiration(String expiration) {
        Expiration = expiration;
    }

    public String getBase64Policy() {
        return Base64Policy;
    }

    public void setBase64Policy(String base64Policy) {
        Base64Policy = base64Policy;
    }

    public String getSignature() {
        return Signature;
    }

    public void setSignature(String signature) {
        Signature = signature;
    }

    public String getEndpoint() {
        return Endpoint;
    }

    public void setEndpoint(String endpoint) {
        Endpoint = endpoint;
    }

    public String getDocCDN() {
        return DocCDN;
    }

    public void setDocCDN(String docCDN) {
        DocCDN = docCDN;
    }

    public String getMediaCDN() {
        return MediaCDN;
    }

    public void setMediaCDN(String mediaCDN) {
        MediaCDN = mediaCDN;
    }

    public String getBucketName() {
        return BucketName;
    }

    public void setBucketName(String bucketName) {
        BucketName = bucketName;
    }

    public String getRoot() {
        return Root;
    }

    public void setRoot(String root) {
        Root = root;
    }
}
