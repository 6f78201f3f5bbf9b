<html><body><script>playerInstance.setup({sources: [{file: '{base}/files/live.m3u8', label: 'auto'}]});</script></body></html>
